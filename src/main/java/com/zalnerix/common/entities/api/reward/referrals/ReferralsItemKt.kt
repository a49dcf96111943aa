/*
 * Maps a referral entry into the UI referral data by joining the guest's names and choosing a type
 * from the last action code.
 */
package com.zalnerix.common.entities.api.reward.referrals

import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.ReferralType

fun ReferralsItem.toReferrals(): ReferralData {
    // The names are joined with a single space, so guestName "A" with an empty guestLastName gives
    // "A " with a trailing space.
    return ReferralData(
        nameReferral = "%s %s".format(this.guestName , this.guestLastName),
        typeReferrals = when(this.lastAction){
            // Code 9 maps to PROOF_REQUESTED and codes 8 and 19 map to DISCHARGE_CONFIRMED; every
            // other code, unknown ones included, becomes PROOF_VALIDATED.
            9 -> ReferralType.PROOF_REQUESTED
            8,19 -> ReferralType.DISCHARGE_CONFIRMED
            else -> ReferralType.PROOF_VALIDATED
        },
        qrCode = qrCode,
        qrCodeLink = qrCodeLink
    )
}
