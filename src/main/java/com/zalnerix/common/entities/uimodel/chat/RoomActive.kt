/*
 * Holds a room id with the full name and photo URL to show for it.
 */
package com.zalnerix.common.entities.uimodel.chat

data class RoomActive(
    val idRoom: String,
    val completeName: String,
    val urlPhoto: String,
)
