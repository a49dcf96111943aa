/*
 * The default state shows "--" points, a blank ambassador URL and no redemptions, and is not
 * loading.
 */
package com.zalnerix.common.entities.uimodel.rewards.home

data class RewardsHomeState(
    val loading:Boolean=false,
    val points:String="--",
    val urlAmbassador:String="",
    val listRedeem:List<RedeemViewData> = emptyList()
)
