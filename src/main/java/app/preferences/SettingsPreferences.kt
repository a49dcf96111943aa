/*
 * Holds the key names for member, center, booking, regional, rewards, corporate and other settings
 * in one private store. Only the polls permission is read here, and one generic writer stores
 * strings as JSON.
 */
package app.preferences

import android.content.Context

class SettingsPreferences(context: Context) {

    val preferences = context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)

    val personalDataSettingsKey = "PERSONAL_DATA_SETTINGS"
    val languageDataSettingsKey = "LANGUAGE_DATA_SETTINGS"
    val regionalConfigurationSettingsKey = "REGIONAL_CONFIGURATION_SETTINGS"
    val memberPermissionSettingsKey = "MEMBER_PERMISSION_SETTINGS"
    val centerSettingsPermissionKey = "CENTER_SETTINGS_PERMISSION"
    val bookingSettingsKey = "BOOKING_SETTINGS"
    val autoLoginSettingsKey = "AUTO_LOGIN_SETTINGS"
    val homeSettingsKey = "HOME_SETTINGS"
    val memberPreferenceSettingsKey = "MEMBER_PREFERENCE_SETTINGS"
    val memberPreferenceSettingsNotificationKey = "MEMBER_PREFERENCE_SETTINGS_NOTIFICATION"

    val timeZoneKey = "TIME_ZONE"
    val memberPermissionWantPollsKey = "MEMBER_PERMISSION_WANT_POLLS"

    /**
     * Any string saved with writeStringPreference, such as a URL under these keys, is stored as
     * JSON. Gson turns abc into "abc" with the quotes, so reading it back needs Gson too, not a
     * raw getString.
     */
    val urlPhotoKey = "URL_PHOTO"
    val urlAvatarKey = "URL_AVATAR"

    /** Stores [value] under [key] as JSON, as the settings' other strings are stored. */
    fun writeStringPreference(key: String, value: String) =
        preferences.edit().putString(key, com.google.gson.Gson().toJson(value)).apply()

    val currencyKey = "CURRENCY"
    val countryKey = "COUNTRY"

    val rewardsSettingsKey = "REWARDS_SETTINGS"

    val corporateSettingsKey = "CORPORATE_SETTINGS"

    /**
     * Whether the member wants satisfaction polls, as saved with the settings.
     */
    fun getMemberPermissionWantPolls(): Boolean =
        preferences.getBoolean(memberPermissionWantPollsKey, false)
}
