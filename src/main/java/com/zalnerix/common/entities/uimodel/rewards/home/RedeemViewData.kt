/*
 * Immutable display data for one redemption entry; @Parcelize generates Parcelable code from the
 * constructor properties.
 */
package com.zalnerix.common.entities.uimodel.rewards.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedeemViewData(
    val date:String,
    val idRedeem:String,
    val idRewardRedeem:String,
    val description:String,
    val points:Int,
    val name:String,
    val photo:String,
): Parcelable
