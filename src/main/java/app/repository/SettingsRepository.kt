/*
 * Fetches the member's settings from the backend, caches each section as JSON in shared
 * preferences, and reads those sections back as typed objects. getSettings builds the member URL,
 * refreshes the custom app data through CustomAppRepository and wraps the outcome in a Result.
 * updateSettings runs getSettings and, on success, hands the data to saveSettings. Most getters
 * decode from the keys saveSettings writes, so they return data only after a successful update has
 * run. updateScaleData sends scale data and, on success, merges it into the cached personal data.
 */
package app.repository

import android.content.Context
import apiresult.Result
import app.api.remote.SettingsService
import app.preferences.InductionAssistantPreferences
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.BookingDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPreferencesDataSettings
import com.zalnerix.common.entities.api.PersonalDataSettings
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import customapp.CustomAppRepository
import retrofit2.HttpException

/**
 * Holds no state beyond its collaborators: every cache read and write goes through
 * settingsPreferences.preferences, and the member id from loginPreferences selects whose settings
 * are fetched or updated.
 */
class SettingsRepository(
    private val context: Context,
    private val settingApi: SettingsService,
    private val loginPreferences: LoginPreferences,
    private val settingsPreferences: SettingsPreferences,
    private val inductionAssistantPreferences: InductionAssistantPreferences,
    val customAppRepository: CustomAppRepository
) {
    /**
     * Succeeds only when the settings call answers 200 with a body and the custom app update also
     * reports true. Every other outcome becomes a Failure, carrying the backend's first error
     * where one can be parsed.
     */
    suspend fun getSettings(): Result<SettingsData> {
        return try {
            // The URL is the members base URL followed by the settings endpoint, formatted with
            // the stored member id.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.resources.getString(
                        R.string.endpoint_get_settings, loginPreferences.getMemberId()
                    )
            // The deferred call is awaited only after updateCustomAppData has returned, so both
            // must finish before a result is built.
            val settingsRequest = settingApi.getSettings(url)
            val customAppDataRequest = customAppRepository.updateCustomAppData()
            val responseSettings = settingsRequest.await() //Llamada de todos los settings
            // Only exactly 200 counts here, so a 204 or another 2xx code falls through to the
            // error branch.
            if (responseSettings.code() == SUCCEED_CODE) {
                if (responseSettings.body() == null) {
                    //Si el body es null
                    Result.Failure(null, Throwable())
                } else {
                    // Settings that arrive intact are still reported as a failure if the custom
                    // app data could not be updated.
                    if (customAppDataRequest){
                        Result.Success(responseSettings.body()!!)
                    }
                    else{
                        Result.Failure(null, Throwable())
                    }
                }
            } else {
                //El endpoint no funciona
                // A refusal carries the backend's first error, as in the HttpException branch
                // below (5317: the e-mail is not verified yet, LoginGetSettingsCoroutine).
                val error = runCatching {
                    // runCatching absorbs a missing error body, malformed JSON and an empty errors
                    // list alike, so each of these gives a null error instead of an exception.
                    Gson().fromJson(responseSettings.errorBody()?.string(), ErrorArray::class.java).errors[0]
                }.getOrNull()
                Result.Failure(error, Throwable())
            }
        } catch (exception: HttpException) {
            // An HttpException raised while making or awaiting the call is handled here; its
            // response may be absent, hence the safe calls.
            val errorBody = exception.response()?.errorBody()
            try {
                // Parsing is wrapped so that an unreadable body or an empty errors array still
                // yields a Failure, with a null error and the original exception.
                val error = Gson().fromJson(errorBody?.string(), ErrorArray::class.java)
                Result.Failure(error.errors[0], exception)
            } catch (e: Exception) {
                Result.Failure(null, exception)
            }
        } catch (exception: Exception) {
            // Any other exception, such as a network error, ends up here with no backend error
            // attached.
            Result.Failure(null, exception)
        }
    }

    suspend fun updateSettings(): Result<Unit?> {
        // Success persists the fetched data through saveSettings. The failure's error and cause
        // are dropped, so callers see only a generic Failure.
        return when (val response = getSettings()) {
            is Result.Success -> {
                saveSettings(response.data)
                Result.Success(Unit)
            }
            else -> {
                Result.Failure(null, Throwable())
            }
        }
    }

    /**
     * Expects personal data already stored by saveSettings, because success edits that cached
     * object instead of fetching a new one.
     */
    suspend fun updateScaleData(bodyEditData: BasculeConfig): Result<Unit?> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_save_scale_data, loginPreferences.getMemberId())
            val bodyDataRequest = settingApi.updateBasculeConfig(url, bodyEditData)
            val bodyDataResponseAwait = bodyDataRequest.await()
            // Unlike getSettings, any 2xx response counts as success here.
            if (bodyDataResponseAwait.isSuccessful) {
                // Only gender, birthdate, activity level and height are overwritten; every other
                // cached personal field keeps its stored value.
                val personalDataSettings = getPersonalData().apply {
                    this.gender = bodyEditData.gender
                    this.birthdate = bodyEditData.birthdate
                    this.activityLevel = bodyEditData.activityLevel
                    // The scale model's height is converted to the Double that the personal
                    // settings hold.
                    this.height = bodyEditData.height.toDouble()
                }
                savePersonalData(personalDataSettings)
                Result.Success(Unit)
            } else {
                Result.Failure(null, Throwable())
            }
        } catch (exception: Exception) {
            Result.Failure(null, exception)
        }
    }

    /** The stored language of the settings, as its JSON. */
    fun getLanguageDataSettings(): String =
        settingsPreferences.preferences.getString(settingsPreferences.languageDataSettingsKey, "") ?: ""

    /**
     * Decodes the JSON stored under the personal data key; the empty-string default applies when
     * nothing has been saved yet.
     */
    fun getPersonalData(): PersonalDataSettings {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.personalDataSettingsKey, ""
            ) ?: "", PersonalDataSettings::class.java
        )
    }

    /**
     * Replaces the whole cached personal data entry with the JSON of the given object.
     */
    fun savePersonalData(personalDataSettings: PersonalDataSettings) {
        val personalDataEdit = Gson().toJson(personalDataSettings)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.personalDataSettingsKey, personalDataEdit).apply()
    }

    /**
     * Writes each section of the response as JSON under its own key, which the matching getters
     * read back. Each section is committed with a separate apply, so the writes are asynchronous.
     */
    fun saveSettings(settingsData: SettingsData) {
        //Save del save personal Data//
        val personalData = Gson().toJson(settingsData.personalData)
        // Personal data is stored whole here, and its photo and avatar URLs are also stored
        // separately further down.
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.personalDataSettingsKey, personalData).apply()

        //Save de Idioma//
        val languageData = Gson().toJson(settingsData.language)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.languageDataSettingsKey, languageData).apply()

        //Save de Region COnfiguration//
        val regionConfig = Gson().toJson(settingsData.regionalConfiguration)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.regionalConfigurationSettingsKey, regionConfig).apply()

        //Save of Member Permission Settings
        val permissionData = Gson().toJson(settingsData.memberPermission)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.memberPermissionSettingsKey, permissionData).apply()

        //Center Settings Permission
        val permissionCenter = Gson().toJson(settingsData.centerSettingAndPermission)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.centerSettingsPermissionKey, permissionCenter).apply()

        //Booking Settings//
        val bookingSettings = Gson().toJson(settingsData.bookingSetting)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.bookingSettingsKey, bookingSettings).apply()

        //Save of Auto Login
        val autoLoginSettings = Gson().toJson(settingsData.autoLoginSettings)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.autoLoginSettingsKey, autoLoginSettings)
            .apply()

        //Save of Home Sections
        val homeSettings = Gson().toJson(settingsData.homeSetting)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.homeSettingsKey, homeSettings)
            .apply()

        //Save of Member Preferences
        val memberPreferences = Gson().toJson(settingsData.memberPreference)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.memberPreferenceSettingsKey, memberPreferences)
            .apply()

        //Save Notification Preferences
        val wantSaveNotificaction =
            (Gson().toJson(settingsData.memberPreference.notifications.wantPreference).toBoolean())
        // Gson writes a Boolean as "true" or "false", which toBoolean parses back; a null value
        // becomes "null", which parses as false.
        settingsPreferences.preferences.edit()
            .putBoolean(
                settingsPreferences.memberPreferenceSettingsNotificationKey,
                wantSaveNotificaction
            ).apply()

        //Save Timezone of member
        val timezone = Gson().toJson(settingsData.timeZoneData)
        // The time zone is stored as JSON and decoded by getTimeZoneData.
        settingsPreferences.preferences.edit().putString(settingsPreferences.timeZoneKey, timezone)
            .apply()

        //save Want polls
        val wantPolls = (Gson().toJson(settingsData.memberPermission.wantPolls).toBoolean())
        // Stored as a plain boolean, as with the notification flag, so it can be read without
        // decoding JSON.
        settingsPreferences.preferences.edit()
            .putBoolean(settingsPreferences.memberPermissionWantPollsKey, wantPolls).apply()

        //Save urlPhoto
        val urlPhoto = Gson().toJson(settingsData.personalData.urlPhoto)
        // The photo URL goes through toJson, so it is stored as a JSON string literal with quotes,
        // not as the bare URL.
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.urlPhotoKey, urlPhoto).apply()

        //Save urlAvatar
        val urlAvatar = Gson().toJson(settingsData.personalData.urlAvatar)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.urlAvatarKey, urlAvatar).apply()

        //Save Currency
        val currency = Gson().toJson(settingsData.currency)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.currencyKey, currency).apply()

        //Save Country
        val country = Gson().toJson(settingsData.country)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.countryKey, country).apply()

        //Save Rewards Settings
        val rewardsSetting = Gson().toJson(settingsData.rewardsSetting)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.rewardsSettingsKey, rewardsSetting)
            .apply()

        //Save Corporate Settings
        val corporateSetting = Gson().toJson(settingsData.corporateSetting)
        settingsPreferences.preferences.edit()
            .putString(settingsPreferences.corporateSettingsKey, corporateSetting)
            .apply()
    }

    /** The external apps of the centre tab, as saved by saveSettings (a JSON list). */
    fun getAutoLoginSettings(): String? =
        settingsPreferences.preferences.getString(settingsPreferences.autoLoginSettingsKey, null)

    /**
     * Like the other typed getters below, this decodes the JSON that saveSettings stored under its
     * key, with an empty string as the default when the key is missing.
     */
    fun getMemberPreferences(): MemberPreferencesDataSettings {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.memberPreferenceSettingsKey, ""
            ) ?: "", MemberPreferencesDataSettings::class.java
        )
    }

    fun getCenterSettingAndPermission(): CenterSettingAndPermissionDataSettings {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.centerSettingsPermissionKey, ""
            ) ?: "", CenterSettingAndPermissionDataSettings::class.java
        )
    }

    /** The club's app customisation (appearance, permissions, home and profile tabs) loaded at the start. */
    fun getCustomApp(): com.zalnerix.common.entities.api.customapp.CustomAppDto? = customAppRepository.customAppDto

    fun getRegionalConfiguration(): RegionalConfigurationDataSettings {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.regionalConfigurationSettingsKey, ""
            ) ?: "", RegionalConfigurationDataSettings::class.java
        )
    }

    fun getBookingSettings(): BookingDataSettings {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.bookingSettingsKey, ""
            ) ?: "", BookingDataSettings::class.java
        )
    }

    fun getMemberPermission(): MemberPermissionDataSettings {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.memberPermissionSettingsKey, ""
            ) ?: "", MemberPermissionDataSettings::class.java
        )
    }

    fun getTimeZoneData(): TimeZoneData {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.timeZoneKey, ""
            ) ?: "", TimeZoneData::class.java
        )
    }

    /**
     * When nothing has been stored, Gson returns null for the empty default, and a fresh
     * Currency() is returned instead.
     */
    fun getCurrency(): Currency {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.currencyKey, ""
            ) ?: "", Currency::class.java
        ) ?: Currency()
    }

    fun getRewardsSetting(): RewardsAppSetting {
        return Gson().fromJson(
            settingsPreferences.preferences.getString(
                settingsPreferences.rewardsSettingsKey, ""
            ) ?: "", RewardsAppSetting::class.java
        )
    }

    companion object {
        /**
         * Compared for exact equality in getSettings, so no other success code is accepted there.
         */
        private const val SUCCEED_CODE = 200
    }

    /**
     * Exposes the same preferences instance this repository writes to, so callers reading it see
     * what saveSettings stored.
     */
    fun getSettingsPreferences(): SettingsPreferences = settingsPreferences

    fun getInductionAssistantPreferences(): InductionAssistantPreferences = inductionAssistantPreferences
}
