/*
 * Carries a token with its OS name; idTgCustom defaults to null and hardwareId to "1".
 */
package com.zalnerix.common.entities.api

data class RegisterTokenData(
    val token: String,
    val os: String,
    val idTgCustom: Int? = null,
    val hardwareId: String = "1"
)
