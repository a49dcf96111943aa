package com.zalnerix.common.entities.api.acciona

import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The session that a corporate sign-up opens: the new member, its token, language and centres. */
data class AccionaSignUpResponse(
    val idUser: Int,
    val token: String,
    val codeLanguage: String,
    val centers: List<CenterRegisterInfo>
)
