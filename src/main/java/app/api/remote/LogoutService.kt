/*
 * Posts logout parameters to a caller-supplied URL; the raw Response lets the caller check the
 * status code.
 */
package app.api.remote

import com.zalnerix.common.entities.api.LogoutParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogoutService {

    @POST
    fun logout(
        @Url url: String,
        @Body params: LogoutParams
    ): Deferred<Response<Unit>>
}
