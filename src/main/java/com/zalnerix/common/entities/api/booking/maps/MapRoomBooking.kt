/*
 * Holds a map's identifiers, title and column and row counts, all read-only.
 */
package com.zalnerix.common.entities.api.booking.maps

data class MapRoomBooking(
    val id: String,
    val idRoomMap: String,
    val numberColumns: Int,
    val numberRows: Int,
    val titleMap: String
)
