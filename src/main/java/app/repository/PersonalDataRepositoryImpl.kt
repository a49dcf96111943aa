/*
 * Fetches the signed-in member's personal data from the members API. The URL is built from the
 * environment base and the stored member id. The parsed `PersonalData` comes back in
 * `Result.Success`, and any exception comes back as `Result.Failure`.
 */
package app.repository

import android.content.Context
import app.api.remote.PersonalDataService
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import util.UrlBuilder
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.PersonalData

class PersonalDataRepositoryImpl(
    private val context: Context,
    private val personalDataApi: PersonalDataService,
    private val settingsPreferences: SettingsPreferences,
    private val loginPreferences: LoginPreferences
) {

    suspend fun getPersonalData(): Result<PersonalData> {
        return try {
            val endpoint = (UrlBuilder.getEnvironmentString(
                context,
                R.string.url_base_members
            ) + context.resources.getString(
                R.string.endpoint_get_personal_data,
                loginPreferences.getMemberId()
            ))

            // The awaited body is returned as is. Since `await` sits inside the try, network and
            // parsing errors land in the catch.
            Result.Success(
                personalDataApi.getPersonalData(url = endpoint).await()
            )

        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
