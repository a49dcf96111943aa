package com.zalnerix.common.entities.api.booking.maps

/**
 * A room map: the grid, the bookable positions on it and the staff markers.
 */
data class BookingPlaceMap(
    val map: MapRoomBooking,
    val positions: ArrayList<MapRoomBookingPosition>,
    val items: ArrayList<StaffMapPlacePosition>
)
