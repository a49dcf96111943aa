/*
 * Holds one user's login data: name parts, photo URL, tokens, language, default and TOTP 2FA
 * flags, plus a list of CentersData entries.
 */
package com.zalnerix.common.entities.api.login

import com.zalnerix.common.entities.api.CentersData

data class LoginAccountsItem(
    val centers: List<CentersData>,
    val codeLanguage: String,
    val idUser: Int,
    val lastname: String,
    val name: String,
    val photoURL: String,
    val publicToken: String,
    val token: String,
    val isDefaultProfile: Boolean,
    val isEnabledTOTP2FA: Boolean
)
