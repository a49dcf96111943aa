/*
 * Posts password-reset parameters to a caller-supplied URL; the returned Response carries just a
 * status, since its body type is Unit.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ParamsResetPassword
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ResetPasswordService {

    @POST
    fun resetPassword(
        @Url url: String,
        @Body params: ParamsResetPassword
    ): Deferred<Response<Unit>>
}
