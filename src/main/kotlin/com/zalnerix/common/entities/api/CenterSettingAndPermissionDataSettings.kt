package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The selected center, its settings and the features it has turned on.
 */
data class CenterSettingAndPermissionDataSettings(
    @SerializedName("center")
    val center: CentersData?,
    @SerializedName("centerSetting")
    val centerSetting: CenterSettingDataSettings,
    @SerializedName("centerPermission")
    val centerPermission: CenterPermissionDataSettings
)

/**
 * The center's settings: whether biometric consent is asked and where its text is, and its capacity page.
 */
data class CenterSettingDataSettings(
    @SerializedName("isActiveBiometricLOPD")
    val isActiveBiometricLOPD: Boolean,
    @SerializedName("publicBiometricLOPDUrl")
    val publicBiometricLOPDUrl: String?,
    /** The public page of the centre's terms and privacy policy (the terms step links to it). */
    @SerializedName("publicLOPDUrl")
    val publicLOPDUrl: String? = null,
    /** The public page of the centre's current capacity, when it has one (home ads). */
    @SerializedName("publicCapacityUrl")
    val publicCapacityUrl: String? = null,
    /** The public page of the centre's terms for diets (the diet consent links to it). */
    @SerializedName("publicLOPDDietUrl")
    val publicLOPDDietUrl: String? = null,
    /** The public page of the centre's frequently asked questions (settings menu). */
    @SerializedName("publicFAQUrl")
    val publicFAQUrl: String? = null,
    /** The centre's external booking pages (centre tab sections). */
    @SerializedName("urlExternalBooking")
    val urlExternalBooking: String? = null,
    @SerializedName("urlSecondaryExternalBooking")
    val urlSecondaryExternalBooking: String? = null
)
