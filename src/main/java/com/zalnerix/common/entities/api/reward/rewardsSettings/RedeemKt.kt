/*
 * Converts a Redeem into RedeemViewData, passing reward through as name and using a fixed
 * placeholder photo when the reward image URL is null or blank.
 */
package com.zalnerix.common.entities.api.reward.rewardsSettings

import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

fun Redeem.toRedeemViewData(): RedeemViewData {
    return RedeemViewData(
        name = reward,
        date = date,
        idRedeem = idRedeem,
        idRewardRedeem = idReward,
        description = description,
        points = points,
        photo = if (imageReward.url.isNullOrBlank()) {
            "https://images.example/tasks/no-photo.jpg"
        } else {
            // Reached only when the URL has a non-whitespace character, so "  " gets the
            // placeholder.
            imageReward.url
        }
    )
}
