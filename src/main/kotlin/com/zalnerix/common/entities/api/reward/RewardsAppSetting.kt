package com.zalnerix.common.entities.api.reward

import com.google.gson.annotations.SerializedName

/**
 * The center's rewards settings: the tutorial, the ambassador programme and the points polls give.
 */
data class RewardsAppSetting(
    @SerializedName("isActiveTutorial")
    val isActiveTutorial: Boolean,
    @SerializedName("isTutorialDone")
    val isTutorialDone: Boolean,
    @SerializedName("isActiveAmbassador")
    val isActiveAmbassador: Boolean,
    @SerializedName("isActivePollMemberProgram")
    val isActivePollMemberProgram: Boolean,
    @SerializedName("pointsPollMemberActivity")
    val pointsPollMemberActivity: Int,
    @SerializedName("pointsPollMemberNPS")
    val pointsPollMemberNPS: Int,
    @SerializedName("pointsPollMemberServices")
    val pointsPollMemberServices: Int,
    /** The points a new member is given, which the rewards tutorial's welcome states. */
    @SerializedName("pointsWelcomeGitfMember")
    val pointsWelcomeGitfMember: Int = 0,
    /** Whether finishing a routine's session earns points, and how many (the session's satisfaction dialog). */
    @SerializedName("isActiveWorkoutMemberProgram")
    val isActiveWorkoutMemberProgram: Boolean = false,
    @SerializedName("pointsWorkoutMember")
    val pointsWorkoutMember: Int = 0
)
