/*
 * Holds one referral invitation with the guest's names and a last action code; both QR fields may
 * be null.
 */
package com.zalnerix.common.entities.api.reward.referrals

data class ReferralsItem(
    val dateCreate: String,
    val guestLastName: String,
    val guestName: String,
    val idInvitation: String,
    val lastAction: Int,
    val lastActionText: String,
    val qrCode: String?,
    val qrCodeLink: String?
)
