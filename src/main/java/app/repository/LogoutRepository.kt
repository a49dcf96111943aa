/*
 * Ends a member's session, either through the backend or only on this device. `logout` posts the
 * stored access token, the selected center id and the device token to the logout endpoint, while
 * the other two methods wipe SharedPreferences groups locally, one narrowly and one broadly.
 * `logout` turns every exception into `Result.Failure`, so callers branch on the `Result` instead
 * of catching. No method here calls another, so the caller sets the order. `logout` reads its
 * three values at call time, so it has to run while they are still stored.
 */
package app.repository

import android.content.Context
import app.api.remote.LogoutService
import app.prefs.AppPreferences
import app.preferences.LoginPreferences
import app.preferences.RegisterTokenPreferences
import app.preferences.SelectedCenterPreferences
import util.UrlBuilder
import apiresult.Result
import chat.repository.ChatAuthRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.LogoutParams

class LogoutRepository(
    val context: Context,
    private val logoutApi: LogoutService,
    private val loginPreferences: LoginPreferences,
    private val centerPreferences: SelectedCenterPreferences,
    private val preferencesUtils: AppPreferences,
    private val deviceTokenPreference: RegisterTokenPreferences,
    val cacheHolder: ChatAuthRepository
) {

    /**
     * The URL is the environment base plus the logout path. Because `await` runs inside the try,
     * failures from building the URL, from reading preferences or from the network call all come
     * back as `Failure`.
     */
    suspend fun logout(): Result<Unit> {
        return try {
            val endpoint = UrlBuilder.getEnvironmentString(context, R.string.url_base) +
                    context.resources.getString(R.string.endpoint_logout)
            // If no value is stored under the key, an empty string is sent as the device token.
            logoutApi.logout(
                url = endpoint,
                params = LogoutParams(
                    accessToken = loginPreferences.getAccessToken(),
                    idCentro = centerPreferences.getCenterId(),
                    token = deviceTokenPreference.preferences.getString(
                        deviceTokenPreference.lastDateAccessAppKey,
                        ""
                    ) ?: ""
                )
            ).await()
            // Reached only when `await` returns without throwing; the response content is not
            // looked at, so success carries `Unit`.
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Ends the session on this device without a backend logout (the account is gone): the login
     * and its token list are forgotten, the rest stays until the next sign-in replaces it.
     */
    fun logoutAndClearPrefs() {
        // Each `apply` updates the in-memory values at once and writes to disk in the background,
        // so later reads in this process already see the empty store.
        preferencesUtils.loginPreferences.preferences.edit().clear().apply()
        preferencesUtils.tokenListPreferences.preferences.edit().clear().apply()
    }

    /**
     * Clears all the [preferencesUtils]
     */
    fun clearPreferences(){
        // Eleven groups are cleared, each with its own edit and apply. A group not named here
        // keeps its data.
        preferencesUtils.loginPreferences.preferences.edit().clear().apply()
        preferencesUtils.selectedCenterPreferences.preferences.edit().clear().apply()
        preferencesUtils.settingsPreferences.preferences.edit().clear().apply()
        preferencesUtils.infoMessagePreferences.preferences.edit().clear().apply()
        preferencesUtils.adsPreferences.preferences.edit().clear().apply()
        preferencesUtils.deviceTokenPreference.preferences.edit().clear().apply()
        preferencesUtils.basculeConfigPreferences.preferences.edit().clear().apply()
        preferencesUtils.inductionAssistantPreferences.preferences.edit().clear().apply()
        preferencesUtils.tokenListPreferences.preferences.edit().clear().apply()
        preferencesUtils.faceRecognitionPreferences.preferences.edit().clear().apply()
        preferencesUtils.workoutPreferences.preferences.edit().clear().apply()
    }
}
