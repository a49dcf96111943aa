/*
 * Single Retrofit GET that fetches a HistoricalSessionsList from a full URL supplied by the
 * caller, awaited as a Deferred.
 */
package app.api.training

import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface HistoricalSessionsApi {

    @GET
    fun getHistoricalSessions(@Url getHistoricalSessionsUrl: String): Deferred<HistoricalSessionsList>
}
