/*
 * Fetches ad data from a caller-supplied URL; a null idAd leaves the idAd query parameter out.
 */
package app.api.remote

import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AdsService {

    @GET
    fun getAds(
        @Url url: String,
        @Query("idAd") idAd: String?
    ): Deferred<AdsData>
}
