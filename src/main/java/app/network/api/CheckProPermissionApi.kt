/*
 * Retrofit interface that sends a permission object by PUT to a caller-given URL; the returned
 * Response carries the status code.
 */
package app.network.api

import com.zalnerix.common.entities.api.settings.CheckPropertyPermission
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface CheckProPermissionApi {
    @PUT
    fun updatePermission(@Url url: String, @Body body: CheckPropertyPermission): Deferred<Response<Unit>>
}
