/*
 * A Retrofit GET whose whole URL comes from each call, returning a Deferred Response that wraps a
 * CustomAppDto.
 */
package customapp.api

import com.zalnerix.common.entities.api.customapp.CustomAppDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface CustomAppApi {
    @GET
    fun fetchCustomApp(
        @Url urlPath: String
    ): Deferred<Response<CustomAppDto>>
}
