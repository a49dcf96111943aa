/*
 * Builds an Account from a login item and one of its centers.
 */
@file:JvmName("LoginAccountsItemKt")

package com.zalnerix.common.entities.api.login

import com.zalnerix.common.entities.api.CentersData

fun LoginAccountsItem.toAccount(center: CentersData): Account {
    return Account(
        idUser = idUser,
        name = "%s %s".format(name, lastname),
        photo = photoURL,
        token = token,
        centerId = center.id,
        centerName = center.name,
        centerRequired2FA = center.isRequiredMember2FA,
        codeLanguage = codeLanguage,
        isDefaultAccount = isDefaultProfile && center.isDefaultProfile,
        isEnabled2FA = isEnabledTOTP2FA
    )
}
