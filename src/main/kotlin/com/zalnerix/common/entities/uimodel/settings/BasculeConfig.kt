package com.zalnerix.common.entities.uimodel.settings

import com.google.gson.annotations.SerializedName

/**
 * What the body-composition scale needs from the member; sent when the member edits it.
 */
data class BasculeConfig(
    /** yyyy-MM-dd */
    @SerializedName("birthdate")
    val birthdate: String,
    /** In whole centimetres. */
    @SerializedName("height")
    val height: Int,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("activityLevel")
    val activityLevel: Int
)
