/*
 * Immutable value pairing a center id string with an access token.
 */
package com.zalnerix.common.entities.api.chat.bookingvideocall

data class GetScheduledVideoCallDataAccess(
    val idCenter: String,
    val accessToken: String
)
