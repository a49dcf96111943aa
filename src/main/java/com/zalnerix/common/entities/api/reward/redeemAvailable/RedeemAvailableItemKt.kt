/*
 * Turns an API reward item into the UI redeem product by copying its id, name, required points,
 * units and description.
 */
package com.zalnerix.common.entities.api.reward.redeemAvailable

import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

fun RedeemAvailableItem.toRewardRedeemProduct() : RewardRedeemProduct {

    // A null or blank image URL falls back to a fixed placeholder address, so the product always
    // gets a non-blank photo.
    return RewardRedeemProduct(
        idRedeem = this.id,
        title = this.name,
        points = this.pointsRequired,
        units = this.amoutOfUnits,
        description = this.description,
        photo = this.imageReward.url?.takeIf { it.isNotBlank() } ?:  "https://cdn.example/tasks/no-photo.jpg"
    )
}
