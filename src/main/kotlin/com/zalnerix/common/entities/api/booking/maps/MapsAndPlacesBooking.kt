package com.zalnerix.common.entities.api.booking.maps

/**
 * The places of a class: numbered seats by row, or a room map; a class has one or the other.
 */
data class MapsAndPlacesBooking(
    val bookingPlaceNumbered: BookingPlaces?,
    val bookingPlaceMap: BookingPlaceMap?
)
