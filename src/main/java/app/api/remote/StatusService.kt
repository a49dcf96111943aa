/*
 * Requests the given URL and keeps only the Response; with a Unit body, the status code is what
 * callers use.
 */
package app.api.remote

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface StatusService {

    @GET
    fun getStatus(
        @Url url: String
    ): Deferred<Response<Unit>>
}
