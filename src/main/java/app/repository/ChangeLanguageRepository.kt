/*
 * Reads and changes the member's app language. The current code comes from the language JSON kept
 * by SettingsRepository, while getLanguages and saveLanguages call the members API with the access
 * token and selected centre id as headers and wrap the outcome in a Result.
 */
package app.repository

import android.content.Context
import app.network.api.ChangeLanguageApi
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import apiresult.Result
import util.UrlBuilder
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ChangeLanguage
import com.zalnerix.common.entities.api.LanguageDataSettings

class ChangeLanguageRepository(
    private val context: Context,
    private val changeLanguageApi: ChangeLanguageApi,
    private val settingsRepository: SettingsRepository,
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences
) {

    fun getCurrentLanguageCode(): String {
        val gson = Gson()
        val json = settingsRepository.getLanguageDataSettings()
        // The settings hold the language as a JSON string, which is parsed again on each call and
        // reduced to its code.
        val language: LanguageDataSettings = gson.fromJson(
            json,
            LanguageDataSettings::class.java
        )
        return language.codeLanguage
    }

    suspend fun getLanguages(): Result<ArrayList<LanguageDataSettings>> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_get_languages)
            // Headers are read at call time, so a new token or centre takes effect on the next
            // request.
            val headers = mapOf(
                "token" to loginPreferences.getAccessToken(),
                "idCentro" to selectedCenterPreferences.getCenterId()
            )
            val request = changeLanguageApi.getLanguages(url, headers)
            val langs = request.await()
            Result.Success(langs)
        } catch (e: Exception) {
            Result.Failure(throwable = e)
        }
    }

    suspend fun saveLanguages(languageId: Int): Result<Unit> {
        return try {
            // The member id from LoginPreferences is formatted into the update endpoint path.
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(
                R.string.endpoint_update_languages,
                loginPreferences.getMemberId().toString()
            )
            val headers = mapOf(
                "token" to loginPreferences.getAccessToken(),
                "idCentro" to selectedCenterPreferences.getCenterId()
            )
            val request = changeLanguageApi.changeLanguage(url, headers, ChangeLanguage(languageId))
            // The response body is ignored; any call that completes without throwing counts as
            // success, and the chosen languageId is not stored locally here.
            request.await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(throwable = e)
        }
    }
}
