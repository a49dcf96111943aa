/*
 * Fetches loyalty information and external app data with plain GETs, each from a URL the caller
 * supplies.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface LoyaltyService {

    @GET
    fun getLoyaltyInfo(
        @Url url: String
    ): Deferred<LoyaltyInfoApp>

    @GET
    fun getExternalApp(
        @Url url: String
    ): Deferred<ExternalApp>
}
