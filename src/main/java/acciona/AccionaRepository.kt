/*
 * Wraps the AccionaApi calls for a corporate invitation and sign-up flow, turning each HTTP
 * outcome or thrown exception into a Result, so callers never receive an exception from these
 * methods. Each method builds its URL by joining a base URL from UrlBuilder with an endpoint
 * string resource, some of them formatted with a token, and then awaits the API call. Listing,
 * invitation and sign-up use the members base, while code and email validation use the
 * notifications base. validateEmail first asks SignUpRepository for a center and puts that
 * center's public token into the URL, so it fails whenever that lookup gives nothing usable.
 */
package acciona

import android.content.Context

import app.acciona.AccionaApi
import app.signup.SignUpRepository

import apiresult.Result

import util.UrlBuilder

import com.google.gson.Gson
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.acciona.AccionaSignUpData
import com.zalnerix.common.entities.api.acciona.AccionaValidateCode
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.settings.UserInvitedCorporateDataList

import retrofit2.HttpException

class AccionaRepository(
    private val context: Context,
    private val signUpRepository: SignUpRepository,
    private val accionaApi: AccionaApi
) {

    suspend fun getListUserInvitedCorporate(): Result<UserInvitedCorporateDataList> {
        return try {
            val urlBase = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            val endpoint =
                context.getString(R.string.acciona_endpoint_get_list_user_invited_corporate)
            val finalUrl = "$urlBase$endpoint"
            val response = accionaApi.getInvitedCorporateData(finalUrl).await()
            when (response.code()) {
                // A 200 with a null body still counts as Success and carries an empty list object,
                // the same value a 204 returns, so callers cannot tell these two cases apart.
                200 -> Result.Success(response.body() ?: UserInvitedCorporateDataList())
                204 -> Result.Success(UserInvitedCorporateDataList())
                else -> Result.Failure<UserInvitedCorporateDataList>(
                    data = null,
                    throwable = Throwable()
                )
            }
        } catch (e: Exception) {
            Result.Failure<UserInvitedCorporateDataList>(data = null, throwable = e)
        }
    }

    suspend fun getUrlInvitation(): Result<String> {
        return try {
            val urlBase = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            val endpoint =
                context.getString(R.string.acciona_endpoint_get_url_invitation)
            val finalUrl = "$urlBase$endpoint"
            // The raw text from fetchText is returned unchanged, and any exception from building
            // the URL or awaiting the call becomes a Failure with null data.
            val response = accionaApi.fetchText(finalUrl).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure<String>(data = null, throwable = e)
        }

    }

    suspend fun signUp(accionaSignUpData: AccionaSignUpData, token: String): Result<Any> {

        return try {
            val urlBase = UrlBuilder.getBaseUrl(context, R.string.url_base_members)
            // The token is passed as a format argument into the endpoint resource, so the resource
            // must contain a matching placeholder.
            val endpoint = context.getString(R.string.acciona_endpoint_sign_up, token)
            val finalUrl = "$urlBase$endpoint"

            val resultApi = accionaApi.signUp(finalUrl, accionaSignUpData).await()
            Result.Success(resultApi)
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            if (errorBody != null) {
                try {
                    val errorResponse =
                        Gson().fromJson(
                            errorBody.string(),
                            ErrorArray::class.java
                        )
                    // If the parsed errors are empty, indexing throws, and the inner catch returns
                    // a Failure with null data instead.
                    Result.Failure(data = errorResponse.errors[0], throwable = e)
                } catch (e: Exception) {
                    Result.Failure(data = null, throwable = e)
                }
            } else
                Result.Failure(data = null, throwable = Exception())
        } catch (e: Exception) {
            Result.Failure(data = null, throwable = e)
        }
    }

    suspend fun validateCode(code: Int, token: String, email: String): Result<String> {
        return try {
            val urlBase = UrlBuilder.getBaseUrl(context, R.string.url_base_notifications)
            val endpoint =
                context.getString(R.string.acciona_endpoint_validate_code, token)
            val finalUrl = "$urlBase$endpoint"
            val resultApi = accionaApi.validateCode(
                finalUrl,
                AccionaValidateCode(email = email, code = code)
            ).await()
            // Only a 200 whose body reports isValid true succeeds, so a 200 with isValid false or
            // a null body is a Failure.
            if (resultApi.code() == 200 && resultApi.body()?.isValid == true) {
                // A missing temporalCodeKey still yields Success, with the fallback value in place
                // of a key.
                Result.Success(resultApi.body()?.temporalCodeKey ?: "")
            } else
                Result.Failure(data = null, throwable = Throwable())
        } catch (e: Exception) {
            Result.Failure(data = null, throwable = e)
        }
    }

    suspend fun validateEmail(email: String): Result<Pair<Int, CenterRegisterInfo>> {
        return try {
            val resultCenter = signUpRepository.getCenterToSignUp()
            // Three conditions must all hold: the lookup succeeded, it returned at least one
            // center, and the first center has a non-blank public token. Only that first center is
            // ever used.
            if (resultCenter is Result.Success && resultCenter.data.isNotEmpty() &&
                resultCenter.data[0].publicToken.isNotBlank()
            ) {
                val center = resultCenter.data[0]
                // isActiveCentimeters is true whenever the center's centimeters text is anything
                // other than "cm".
                val registerInfo = CenterRegisterInfo(
                    centerId = center.id,
                    centerName = center.name,
                    publicToken = center.publicToken,
                    publicLOPDUrl = center.publicLOPDUrl,
                    isActiveCentimeters = center.regionalConfiguration.centimetersText != "cm",
                    isActiveBiometricsLOPD = center.isActiveBiometricsLOPD,
                    publicBiometricsLOPDUrl = center.publicBiometricsLOPDUrl
                )
                val finalContext = UrlBuilder.getBaseUrl(context, R.string.url_base_notifications)
                val endpoint = context.getString(
                    R.string.acciona_endpoint_validate_email,
                    registerInfo.publicToken
                )
                val finalUrl = "$finalContext$endpoint"
                val resultApi = accionaApi.sendBasicValue(finalUrl, BasicValue(email)).await()
                // Both 200 and 429 count as success; the status code is handed to the caller
                if (resultApi.code() == 200 || resultApi.code() == 429)
                    // For example, a 429 returns Pair(429, registerInfo), so the caller can treat
                    // it differently from a 200. Any other status becomes a Failure with a bare
                    // Throwable.
                    Result.Success(Pair(resultApi.code(), registerInfo)) else Result.Failure(
                    data = null,
                    throwable = Throwable()
                )
            } else
                Result.Failure(data = null, throwable = Throwable())
        } catch (e: Exception) {
            Result.Failure(data = null, throwable = e)
        }
    }
}
