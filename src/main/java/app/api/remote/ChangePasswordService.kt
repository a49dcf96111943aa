/*
 * Posts change-password parameters to a caller-supplied URL and decodes the reply straight into a
 * ChangePassword object.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangePasswordService {

    @POST
    fun changePassword(
        @Url url: String,
        @Body params: ChangePasswordParameters
    ): Deferred<ChangePassword>
}
