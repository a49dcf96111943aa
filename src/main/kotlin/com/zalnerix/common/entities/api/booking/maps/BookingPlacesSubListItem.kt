package com.zalnerix.common.entities.api.booking.maps

/**
 * One numbered seat of a class: its number and its state (0 free, 1 taken, 2 the member's own).
 */
data class BookingPlacesSubListItem(
    val seat: Int,
    val state: Int
)
