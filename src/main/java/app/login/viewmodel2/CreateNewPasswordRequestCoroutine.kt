/*
 * Sends the new password for the logged-in member to the members API and turns any exception into
 * a Failure, so callers branch only on the result type.
 */
package app.login.viewmodel2

import apiresult.Result
import com.zalnerix.common.entities.api.Password
import com.proyecto.sportclub.custom.R
import util.UrlBuilder.getBaseUrl

internal suspend fun CreateNewPasswordViewModel.requestNewPassword(password: String): Result<Unit> {
    return changePasswordRepository.run {
        try {
            // The base members URL is followed by the change-password endpoint, formatted with the
            // stored member id.
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_post_change_password,
                        loginPreferences.getMemberId()
                    )
            val accessToken = loginPreferences.getAccessToken()
            val centerId = centerPreferences.getCenterId()
            val headers = mapOf("accessToken" to accessToken, "idCentro" to centerId)
            val bodyPassword = Password(password)
            changePasswordApi.updatePassword(url, headers, bodyPassword).await()
            // The response body is not read: success here only means await returned without
            // throwing.
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
    }
}
