/*
 * Pairs a required temporalToken with a required code string in one request object.
 */
package com.zalnerix.common.entities.api.authentication2fa

data class Login2FARequest(
    val temporalToken: String,
    val code: String
)
