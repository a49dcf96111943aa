/*
 * Holds redeemable products with the current points; defaults are zero points and an empty list.
 */
package com.zalnerix.common.entities.uimodel.rewards.redeem

data class GetRedeemAvailableLabelState(
    val loading:Boolean=false,
    val currentPoints:Int=0,
    val listRedeemAvailable:List<RewardRedeemProduct> = emptyList()
)
