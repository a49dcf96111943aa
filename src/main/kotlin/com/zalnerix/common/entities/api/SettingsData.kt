package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName
import com.zalnerix.common.entities.api.reward.RewardsAppSetting

/**
 * Everything the backend's settings call returns for the member in the selected center;
 * SettingsRepository.saveSettings stores each part under its own key.
 */
data class SettingsData(
    @SerializedName("personalData")
    val personalData: PersonalDataSettings,
    @SerializedName("language")
    val language: LanguageDataSettings?,
    @SerializedName("regionalConfiguration")
    val regionalConfiguration: RegionalConfigurationDataSettings,
    @SerializedName("memberPermission")
    val memberPermission: MemberPermissionDataSettings,
    @SerializedName("centerSettingAndPermission")
    val centerSettingAndPermission: CenterSettingAndPermissionDataSettings,
    @SerializedName("bookingSetting")
    val bookingSetting: BookingDataSettings?,
    /** The external apps the member logs into from the center tab (read back as ListExternalApps). */
    @SerializedName("autoLoginSettings")
    val autoLoginSettings: List<AutoLoginDataSettings>?,
    @SerializedName("homeSetting")
    val homeSetting: HomeDataSettings?,
    @SerializedName("memberPreference")
    val memberPreference: MemberPreferencesDataSettings,
    @SerializedName("timeZoneData")
    val timeZoneData: TimeZoneData?,
    @SerializedName("currency")
    val currency: Currency?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("rewardsSetting")
    val rewardsSetting: RewardsAppSetting?,
    /** Stored as it comes; nothing reads its fields. */
    @SerializedName("corporateSetting")
    val corporateSetting: Any?
)
