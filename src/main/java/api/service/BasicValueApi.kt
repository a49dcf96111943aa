/*
 * Retrofit service whose single GET fetches a BasicValue from a URL supplied per call.
 */
package api.service

import com.zalnerix.common.entities.api.BasicValue
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface BasicValueApi {

    @GET
    fun fetchBasicValue(@Url url: String): Deferred<BasicValue>
}
