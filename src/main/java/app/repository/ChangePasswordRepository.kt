/*
 * Sends a password change to the server and reports the outcome as a Result. It builds the
 * endpoint URL from two string resources and packs the stored access token and selected center id
 * with both passwords run through PasswordEncoder. It then awaits the service call.
 */
package app.repository

import android.content.Context
import app.api.remote.ChangePasswordService
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import apiresult.Result
import util.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters
import helper.PasswordEncoder

class ChangePasswordRepository(
    private val context: Context,
    private val changePasswordApi: ChangePasswordService,
    private val settingsPreferences: SettingsPreferences,
    private val centerPreferences: SelectedCenterPreferences,
    private val loginPreferences: LoginPreferences
) {

    suspend fun changePassword(oldPass: String, newPass: String) : Result<ChangePassword>{
        try{
            // plus joins the environment base string and the endpoint string as they are, so any
            // separator must already be in the resources.
            val url = UrlBuilder.getEnvironmentString(context, R.string.url_base).plus(
                context.resources.getString(R.string.endpoint_change_password)
            )
            // Both the old and the new password go through the same encoder before they are sent.
            val response = changePasswordApi.changePassword(
                url,
                ChangePasswordParameters(
                    accessToken = loginPreferences.getAccessToken(),
                    idCenter = centerPreferences.getCenterId(),
                    newPassword = PasswordEncoder.encodePassword(newPass),
                    oldPassword = PasswordEncoder.encodePassword(oldPass)
                )
            ).await()

            /*** Return success ***/
            return Result.Success(response)

        }catch (ex: Exception){
            // Every exception becomes a Failure, including coroutine cancellation, so callers
            // never see a thrown Exception from this method.
            return Result.Failure(exception = ex)
        }
    }
}
