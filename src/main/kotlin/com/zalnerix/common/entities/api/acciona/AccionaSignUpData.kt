package com.zalnerix.common.entities.api.acciona

/** The corporate (ACCIONA) sign-up form as AccionaRepository.signUp posts it. */
data class AccionaSignUpData(
    val name: String,
    val lastName: String,
    val phone: String,
    val password: String,
    val birthday: String,
    val email: String,
    val sex: Int,
    val passRecoveryCodeAcciona: String
)
