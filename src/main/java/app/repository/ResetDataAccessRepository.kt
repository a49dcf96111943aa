/*
 * Asks the members API to send a password reset for the given email as username and turns the
 * reply into a `Result`. For a rejected request it returns the first error parsed from the JSON
 * error body together with a bare `Throwable`.
 */
package app.repository

import android.content.Context
import app.api.remote.ResetPasswordService
import util.UrlBuilder
import apiresult.Result
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ParamsResetPassword

class ResetDataAccessRepository(
    private val context: Context,
    private val resetPasswordApi: ResetPasswordService,
) {

    suspend fun resetPassword(email: String): Result<Any?> {
        return try {
            val endpoint = UrlBuilder.getEnvironmentString(
                context,
                R.string.url_base_members
            ) + context.getString(R.string.endpoint_post_reset_password)
            val idTgCustomString = context.getString(R.string.idTgCustom)

            // An empty resource gives null and "42" gives 42L. A string that `toLong` cannot
            // parse, including a blank one like " ", is also mapped to null here instead of
            // failing the request.
            val idTgCustom: Long? = try {
                idTgCustomString.ifEmpty { null }?.toLong()
            } catch (e: Exception) {
                null
            }

            val params = ParamsResetPassword(
                username = email,
                idTgCustom = idTgCustom
            )

            val response = resetPasswordApi.resetPassword(
                url = endpoint,
                params = params
            ).await()

            when (response.isSuccessful) {
                true -> Result.Success(Unit)
                else -> Result.Failure(response.errorBody()?.let{
                    // If the error body is not `ErrorArray` JSON, or its errors list is empty,
                    // this throws, and the outer catch returns that exception as the `Failure`.
                    Gson().fromJson(it.string(), ErrorArray::class.java).errors[0]
                }, Throwable())
            }
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

}
