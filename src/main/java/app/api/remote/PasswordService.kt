/*
 * Posts a Password body to a caller-supplied URL, adding every fieldsMap entry as a header; only
 * the Response comes back.
 */
package app.api.remote

import com.zalnerix.common.entities.api.Password
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PasswordService {

    @POST
    fun updatePassword(
        @Url url: String,
        @HeaderMap fieldsMap: Map<String, String>,
        @Body password: Password
    ): Deferred<Response<Unit>>
}
