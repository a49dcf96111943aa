/*
 * Holds an identified item of a given type at integer X and Y coordinates, all read-only.
 */
package com.zalnerix.common.entities.api.booking.maps

data class StaffMapPlacePosition(
    val id: String,
    val itemType: Int,
    val positionX: Int,
    val positionY: Int
)
