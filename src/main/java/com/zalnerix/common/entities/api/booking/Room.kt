/*
 * Immutable room record with a numeric id alongside a separate string idRoom.
 */
package com.zalnerix.common.entities.api.booking

data class Room(
    val id: Int,
    val idRoom: String,
    val room: String
)
