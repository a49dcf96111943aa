/*
 * Calls the member and center sign-up endpoints and turns each reply into a Result. Each method
 * builds its URL from a base URL resource plus a formatted endpoint resource, then awaits the
 * RegisterService call. Any Exception thrown along the way becomes a Failure with a null error
 * value.
 */
package app.signup

import android.content.Context
import app.network.RegisterService
import util.UrlBuilder
import apiresult.Result
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegister

class SignUpRepository(
    private val context: Context,
    private val signUpApi: RegisterService
) {
    suspend fun existsEmail(idWebControl: String, email: String): Result<Unit> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(
                    R.string.endpoint_exists_email,
                    idWebControl,
                    email
                )
            val response = signUpApi.fetchRaw(url).await()
            // Only exactly 200 counts as success, so a 204 also goes to the error branch. That
            // branch takes the first entry of the ErrorArray body. A missing body gives a null
            // error, and an empty errors list throws and ends in the catch below.
            if (response.code() == 200) {
                Result.Success(Unit)
            } else {
                val error = response.errorBody()?.let {
                    Gson().fromJson(it.string(), ErrorArray::class.java).errors[0]
                }
                Result.Failure(error, Throwable())
            }

        } catch (ex: Exception) {
            Result.Failure(null, ex)
        }
    }

    suspend fun getCenterToSignUp(): Result<CentersToRegister> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_tg_center) +
                        context.getString(R.string.endpoint_center_to_sign_up)
            val headers = context.run {
                val idTgCustom = getString(R.string.idTgCustom)
                // Without a configured custom id, the sign-up id is sent instead
                val idTgCustomToUse = idTgCustom.ifEmpty { getString(R.string.idTgCustomSignUp) }
                mapOf("X-idtgcustom" to idTgCustomToUse)
            }
            val response = signUpApi.fetchCenters(url, headers).await()
            Result.Success(response)
        } catch (ex: Exception) {
            Result.Failure(null, ex)
        }
    }

    suspend fun sendNewVerifyEmail(): Result<Unit> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(
                    R.string.endpoint_send_new_verify_email
                )
            // The request is sent with only the URL and no body.
            val response = signUpApi.postRaw(url).await()
            if (response.code() == 200) {
                Result.Success(Unit)
            } else {
                // Unlike existsEmail, a non-200 reply here reads no error body and fails with a
                // null error and a bare Throwable.
                val error = Throwable()
                Result.Failure(null, error)
            }
        } catch (ex: Exception) {
            Result.Failure(null, ex)
        }
    }

    suspend fun signUp(request: RegisterData, role: String): Result<SignUpResponse> {
        return try {
            val url =
                UrlBuilder.getBaseUrl(context, R.string.url_base_members) + context.getString(
                    R.string.endpoint_sign_up,
                    role
                )
            val response = signUpApi.signUp(url, request).await()
            Result.Success(response)
        } catch (ex: Exception) {
            Result.Failure(null, ex)
        }
    }

}
