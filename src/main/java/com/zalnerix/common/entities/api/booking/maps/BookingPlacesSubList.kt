/*
 * Names a mutable list of BookingPlacesSubListItem entries, the inner level of BookingPlaces.
 */
package com.zalnerix.common.entities.api.booking.maps

class BookingPlacesSubList : ArrayList<BookingPlacesSubListItem>()
