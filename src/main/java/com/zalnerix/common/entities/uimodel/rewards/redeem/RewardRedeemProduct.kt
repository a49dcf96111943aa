/*
 * Parcelable description of one redeemable product, with its point cost and unit count as
 * integers.
 */
package com.zalnerix.common.entities.uimodel.rewards.redeem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardRedeemProduct(
    val idRedeem:String,
    val title:String,
    val points:Int,
    val units:Int,
    val description:String,
    val photo:String,
):Parcelable
