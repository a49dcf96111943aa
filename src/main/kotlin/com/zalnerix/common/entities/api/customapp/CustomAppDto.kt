package com.zalnerix.common.entities.api.customapp

import com.google.gson.annotations.SerializedName

/**
 * The club app's configuration from the center backend: its colours, the member permissions it
 * grants and the layout of the home, profile and center tabs.
 */
data class CustomAppDto(
    @SerializedName("appearance")
    val appearance: CustomAppAppearance?,
    @SerializedName("memberPermissions")
    val memberPermissions: CustomMemberPermission?,
    @SerializedName("start")
    val start: HomeCustomization?,
    @SerializedName("profile")
    val profile: ProfileCustomization?,
    @SerializedName("center")
    val center: CenterCustomization?
)

/**
 * Colours as "#RRGGBB" strings.
 */
data class CustomAppAppearance(
    @SerializedName("primaryColor")
    val primaryColor: String?,
    @SerializedName("buttonTextColor")
    val buttonTextColor: String?
)
