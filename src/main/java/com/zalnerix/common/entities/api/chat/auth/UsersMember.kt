/*
 * Immutable value holding an integer user id and an integer center id.
 */
package com.zalnerix.common.entities.api.chat.auth

data class UsersMember(
    val idUser: Int,
    val idCenter: Int
)
