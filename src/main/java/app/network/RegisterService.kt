/*
 * Declares the registration HTTP calls for Retrofit. Each call takes its full URL at call time
 * through @Url and returns a Deferred, which the Retrofit instance can only produce through a
 * coroutine call adapter.
 */
package app.network

import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RegisterService {
    @GET
    fun fetchCenters(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<CentersToRegister>

    @POST
    fun signUp(
        @Url url: String,
        @Body data: RegisterData
    ): Deferred<SignUpResponse>

    /**
     * Response<Unit> exposes the status code and headers without converting the body.
     */
    @GET
    fun fetchRaw(@Url url: String): Deferred<Response<Unit>>

    @POST
    fun postRaw(@Url url: String): Deferred<Response<Unit>>
}
