/*
 * Posts RegisterTokenData to a caller-supplied URL and returns only the raw Response for status
 * checks.
 */
package app.api.remote

import com.zalnerix.common.entities.api.RegisterTokenData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RegisterTokenService {

    @POST
    fun registerToken(
        @Url url: String,
        @Body data: RegisterTokenData
    ): Deferred<Response<Unit>>
}
