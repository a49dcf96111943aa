package com.zalnerix.common.entities.api.acciona

/** The code sent to a corporate e-mail, posted back to validate it. */
data class AccionaValidateCode(val email: String, val code: Int)

/** The answer to AccionaValidateCode: whether the code is valid and the key it unlocks. */
data class AccionaValidateCodeResponse(val isValid: Boolean, val temporalCodeKey: String? = null)
