/*
 * Immutable value pairing an identity string with an access token string.
 */
package com.zalnerix.common.entities.api.chat.bookingvideocall

data class ScheduledVideoCallDataAccessDto(
    val identity: String,
    val accessToken: String
)
