/*
 * Loads the centers list from a caller-supplied URL, sending each entry of fieldsMap as a request
 * header.
 */
package app.api.remote

import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface CentersService {

    @GET
    fun getCenters(
        @Url url: String,
        @HeaderMap fieldsMap: Map<String,String>
    ): Deferred<CentersDataList>
}
