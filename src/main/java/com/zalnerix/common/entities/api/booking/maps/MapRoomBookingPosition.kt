/*
 * Holds a named X/Y position with category and enabled flag; only state can change, which also
 * changes equals and hashCode.
 */
package com.zalnerix.common.entities.api.booking.maps

data class MapRoomBookingPosition(
    val id: String,
    val idCategoryMachine: Int,
    val isEnabled: Boolean,
    val name: String,
    val positionX: Int,
    val positionY: Int,
    var state: Int
)
