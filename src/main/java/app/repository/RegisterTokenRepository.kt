/*
 * Registers the device's push token with the notifications API and keeps a local copy.
 * `registerToken` sends the token, an OS label built from the stored version name and an optional
 * numeric custom id, and it reports success only for HTTP 200. `saveToken` writes the token under
 * the key that `LogoutRepository` reads when logging out. The two calls are independent, so the
 * caller decides whether to save only after a successful registration.
 */
package app.repository

import android.content.Context
import app.api.remote.RegisterTokenService
import app.preferences.RegisterTokenPreferences
import app.preferences.VersionPreferences
import util.UrlBuilder
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegisterTokenData
import retrofit2.HttpException

class RegisterTokenRepository(
    private val context: Context,
    private val registerTokenApi: RegisterTokenService,
    private val registerFirebasePreference: RegisterTokenPreferences,
    private val versionPreferences: VersionPreferences
) {

    suspend fun registerToken(token: String): Result<Unit> {
        return try {
            val endpoint = UrlBuilder.getEnvironmentString(
                context,
                R.string.url_base_notifications
            ) + context.getString(R.string.endpoint_register_token)

            // A blank resource sends null, and "12" sends 12. A non-blank, non-numeric value makes
            // `toInt` throw `NumberFormatException`, which the outer catch turns into a `Failure`.
            val idTgCustom = context.getString(R.string.idTgCustom)
            // os is "android " plus the stored version name, so 1.0 gives "android 1.0".
            // With no stored name it ends in a trailing space.
            val registerTokenData = RegisterTokenData(
                token = token,
                os = "android ${versionPreferences.preferences.getString(
                    versionPreferences.versionNameKey,
                    ""
                ) ?: ""}",
                idTgCustom = idTgCustom.isNotBlank().let {
                    when {
                        it -> idTgCustom.toInt()
                        else -> null
                    }
                }

            )

            val response = registerTokenApi.registerToken(endpoint, registerTokenData).await()

            // Only exactly 200 counts. A 201 or 204 still yields a `Failure`, wrapping a bare
            // `Throwable` with no message.
            when (response.code()){
                200 -> Result.Success(Unit)
                else -> Result.Failure(exception = Throwable())
            }
        } catch (he: HttpException) {
            Result.Failure(exception = he)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Keeps the registered device token under the key that logout sends back to the server.
     */
    fun saveToken(token: String) {
        registerFirebasePreference.preferences.edit()
            .putString(registerFirebasePreference.lastDateAccessAppKey, token).apply()
    }
}
