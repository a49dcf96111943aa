/*
 * Data holder grouping a reward id, a reward-redeem id and a member id.
 */
package com.zalnerix.common.entities.api.reward.requiredReward

data class RewardParams(
    val idReward: String,
    val idRewardRedeem: String,
    val idMember: Int
)
