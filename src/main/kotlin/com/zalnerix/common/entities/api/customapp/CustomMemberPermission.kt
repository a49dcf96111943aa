package com.zalnerix.common.entities.api.customapp

import com.google.gson.annotations.SerializedName

/**
 * What the club app lets its members do.
 */
data class CustomMemberPermission(
    @SerializedName("isActiveQrReader")
    val isActiveQrReader: Boolean,
    /** Whether the member may pick a training plan; when absent the centre's permission decides. */
    @SerializedName("canSelfAssignTrainingPlan")
    val canSelfAssignTrainingPlan: Boolean? = null
)
