/*
 * Sends the member's yes/no choice about push notices to the members API. `checkNotification`
 * builds the endpoint from the stored member id and posts the flag. A finished call becomes
 * `Result.Success(Unit)`, and any exception becomes `Result.Failure`.
 */
package app.repository

import android.content.Context
import app.api.remote.NotificationPushService
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import util.UrlBuilder
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ParamsNotificationPush

class NotificationNoticesSettingsRepository(
    private val context: Context,
    private val checkNotificationApi: NotificationPushService,
    val settingsPreferences: SettingsPreferences,
    private val loginPreferences: LoginPreferences
) {

    suspend fun checkNotification(checkValue: Boolean): Result<Unit> {
        return try {
            // `getString` with a format argument fills the member id into the endpoint template
            // before it is appended to the base URL.
            val endpoint = UrlBuilder.getEnvironmentString(
                context,
                R.string.url_base_members
            ) + context.getString(
                R.string.endpoint_check_notification,
                loginPreferences.getMemberId()
            )

            val params = ParamsNotificationPush(
                wantPreference = checkValue
            )

            checkNotificationApi.sendPushNotification(endpoint, params).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
