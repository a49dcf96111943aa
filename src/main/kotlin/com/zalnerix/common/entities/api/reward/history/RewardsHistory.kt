/*
 * Deserializes the points history and maps each item to the screens' RewardHistory.
 */
package com.zalnerix.common.entities.api.reward.history

import com.zalnerix.common.entities.uimodel.rewards.RewardHistory

/** The points history as the rewards service sends it (a JSON array). */
class RewardsHistory : ArrayList<RewardsHistoryItem>()

/** One movement of points: what gave or took them, when, and the staff member who set it by hand. */
data class RewardsHistoryItem(
    val title: String,
    val date: String,
    val points: Int,
    val description: String?,
    val user: String?,
    val isManualAction: Boolean
)

/**
 * Copies every field one to one; description and user stay null when the service leaves them out.
 * A field added to either class must be added here as well.
 */
fun RewardsHistoryItem.toRewardHistory(): RewardHistory = RewardHistory(
    title = title,
    date = date,
    points = points,
    description = description,
    user = user,
    isManualAction = isManualAction
)
