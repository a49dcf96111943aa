/*
 * Parcelable referral holding a name and its ReferralType, plus an optional QR code and link, both
 * null by default.
 */
package com.zalnerix.common.entities.uimodel.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralData(
    val nameReferral: String,
    val typeReferrals: ReferralType,
    val qrCode: String? = null,
    val qrCodeLink: String? = null
) : Parcelable
