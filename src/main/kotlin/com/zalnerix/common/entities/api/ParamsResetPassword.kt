package com.zalnerix.common.entities.api

/**
 * Body of the reset-password request: the member's e-mail and the club app it signs in to (null
 * when the app's id is not a number).
 */
data class ParamsResetPassword(
    val username: String,
    val idTgCustom: Long?
)
