/*
 * Carries the ringing call's room and caller from the video-room API and converts it to the UI
 * model.
 */
package com.zalnerix.common.entities.api.chat.videocall

import com.zalnerix.common.entities.uimodel.chat.RoomActive

/**
 * The one-to-one video call that rings for the member (VideoRoomApi.getRoomActive): its room and
 * the professional who calls.
 */
data class RoomActiveDto(
    val idRoom: String,
    val completeName: String,
    val urlPhoto: String?,
)

/**
 * A missing photo URL becomes an empty string.
 */
fun RoomActiveDto.toRoomActive() = RoomActive(idRoom = idRoom, completeName = completeName, urlPhoto = urlPhoto ?: "")
