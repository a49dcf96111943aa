package com.zalnerix.common.entities.api

/**
 * Body of the new password after a temporary one (PasswordService.updatePassword).
 */
data class Password(
    val password: String
)
