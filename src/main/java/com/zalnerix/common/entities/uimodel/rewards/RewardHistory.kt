/*
 * One reward history entry; the date is a plain String, and description and user are optional.
 */
package com.zalnerix.common.entities.uimodel.rewards

data class RewardHistory(
    val title: String,
    val date: String,
    val points: Int,
    val description: String? = null,
    val user: String? = null,
    val isManualAction: Boolean
)
