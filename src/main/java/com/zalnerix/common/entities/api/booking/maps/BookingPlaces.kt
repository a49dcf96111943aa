/*
 * Names a mutable list whose elements are BookingPlacesSubList lists, so entries sit two levels
 * deep.
 */
package com.zalnerix.common.entities.api.booking.maps

class BookingPlaces : ArrayList<BookingPlacesSubList>()
