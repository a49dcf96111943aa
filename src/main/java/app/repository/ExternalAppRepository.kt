/*
 * Fetches per-user schema data for an external app from the members API and wraps it in Result.
 * Both methods build the same URL: the members base URL plus an endpoint formatted with the
 * signed-in user's id and the requested schema. They differ only in the service call and the type
 * they decode. HTTP errors become a Failure carrying the first API error when the body parses, and
 * any other exception becomes a Failure with only the throwable.
 */
package app.repository

import android.content.Context
import apiresult.Result
import extensions.buildBaseUrl
import app.api.remote.LoyaltyService
import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import retrofit2.HttpException

class ExternalAppRepository(private val context: Context,
                            private val loginRepository: LoginRepository,
                            private val externalAppsApi: LoyaltyService) {

    suspend fun getSchemaExternalApp(schemaRequest: String): Result<ExternalApp> {
        return try {
            val urlBase = context.buildBaseUrl(R.string.url_base_members)
            // The id is whatever LoginRepository's saveLoginData or saveDataSignUp last stored.
            val idUser = loginRepository.getIdUser()
            val url = "$urlBase${
                context.getString(R.string.endpoint_external_app_scheme, idUser, schemaRequest)
            }"
            // Suspends until the deferred response completes; a non-2xx status surfaces here as
            // HttpException.
            val response = externalAppsApi.getExternalApp(url).await()
            Result.Success(response)
        } catch (throwable: HttpException) {
            // The error body holds the API's error list; the first entry is reported
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                try {
                    // An empty errors list or malformed JSON throws here and falls to the catch
                    // below, losing the API message but keeping the HTTP exception.
                    Result.Failure(Gson().fromJson(errorBody.string(), ErrorArray::class.java).errors[0], throwable)
                } catch (e: Exception) {
                    Result.Failure(throwable = throwable)
                }
            } else {
                Result.Failure(throwable = throwable)
            }
        } catch (exception: Exception) {
            Result.Failure(throwable = exception)
        }
    }

    /**
     * Hits the same endpoint as getSchemaExternalApp; only the decoded shape, LoyaltyInfoApp,
     * differs.
     */
    suspend fun getSchemaLoyaltyApp(schemaRequest: String): Result<LoyaltyInfoApp> {
        return try {
            val urlBase = context.buildBaseUrl(R.string.url_base_members)
            val idUser = loginRepository.getIdUser()
            val url = "$urlBase${
                context.getString(R.string.endpoint_external_app_scheme, idUser, schemaRequest)
            }"
            val response = externalAppsApi.getLoyaltyInfo(url).await()
            Result.Success(response)
        } catch (throwable: HttpException) {
            // The error body holds the API's error list; the first entry is reported
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                try {
                    Result.Failure(Gson().fromJson(errorBody.string(), ErrorArray::class.java).errors[0], throwable)
                } catch (e: Exception) {
                    Result.Failure(throwable = throwable)
                }
            } else {
                Result.Failure(throwable = throwable)
            }
        } catch (exception: Exception) {
            Result.Failure(throwable = exception)
        }
    }
}
