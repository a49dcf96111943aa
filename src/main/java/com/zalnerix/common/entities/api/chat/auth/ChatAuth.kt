/*
 * Immutable value pairing an access token string with an identity string.
 */
package com.zalnerix.common.entities.api.chat.auth

data class ChatAuth(
    val accessToken: String,
    val identity: String
)
