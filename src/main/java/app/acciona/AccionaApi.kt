/*
 * Retrofit interface for calls whose whole target URL is passed in at call time through @Url, so
 * no path is fixed here. Each call returns a Deferred the caller awaits. Three calls wrap the
 * result in Response, letting callers read the status code and error body, while signUp and
 * fetchText yield only the decoded body.
 */
package app.acciona

import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.acciona.AccionaSignUpData
import com.zalnerix.common.entities.api.acciona.AccionaSignUpResponse
import com.zalnerix.common.entities.api.acciona.AccionaValidateCode
import com.zalnerix.common.entities.api.acciona.AccionaValidateCodeResponse
import com.zalnerix.common.entities.api.settings.UserInvitedCorporateDataList
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AccionaApi {

    @POST
    fun validateCode(@Url urlBase: String?, @Body body: AccionaValidateCode?): Deferred<Response<AccionaValidateCodeResponse>>

    @POST
    fun signUp(@Url urlBase: String?, @Body body: AccionaSignUpData?): Deferred<AccionaSignUpResponse>

    @GET
    fun fetchText(@Url urlBase: String?): Deferred<String>

    /**
     * Typed as Unit, so the response body is ignored and only the Response status is of use.
     */
    @POST
    fun sendBasicValue(@Url urlBase: String?, @Body body: BasicValue?): Deferred<Response<Unit>>

    @GET
    fun getInvitedCorporateData(@Url urlBase: String?): Deferred<Response<UserInvitedCorporateDataList>>

}
