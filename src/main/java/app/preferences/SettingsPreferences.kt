package app.preferences

import android.content.Context

class SettingsPreferences(context: Context) {

    /**
     * Every setting listed below shares this one file; clearing it resets them all at once,
     * including the photo and avatar URLs, currency and country.
     */
    private val preferences = context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)

    private val personalDataSettingsKey = "PERSONAL_DATA_SETTINGS"
    private val languageDataSettingsKey = "LANGUAGE_DATA_SETTINGS"
    private val regionalConfigurationSettingsKey = "REGIONAL_CONFIGURATION_SETTINGS"
    private val memberPermissionSettingsKey = "MEMBER_PERMISSION_SETTINGS"
    private val centerSettingsPermissionKey = "CENTER_SETTINGS_PERMISSION"
    private val bookingSettingsKey = "BOOKING_SETTINGS"
    private val autoLoginSettingsKey = "AUTO_LOGIN_SETTINGS"
    private val homeSettingsKey = "HOME_SETTINGS"
    private val memberPreferenceSettingsKey = "MEMBER_PREFERENCE_SETTINGS"
    private val memberPreferenceSettingsNotificationKey = "MEMBER_PREFERENCE_SETTINGS_NOTIFICATION"

    /**
     * These keys carry no common prefix, so they must stay distinct from the others in this file.
     */
    private val timeZoneKey = "TIME_ZONE"
    private val memberPermissionWantPollsKey = "MEMBER_PERMISSION_WANT_POLLS"

    private val urlPhotoKey = "URL_PHOTO"
    private val urlAvatarKey = "URL_AVATAR"

    private val currencyKey = "CURRENCY"
    private val countryKey = "COUNTRY"

    private val rewardsSettingsKey = "REWARDS_SETTINGS"

    private val corporateSettingsKey = "CORPORATE_SETTINGS"

}
