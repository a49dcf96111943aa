/*
 * One GET to a caller-built URL, awaited through Deferred, returns the parsed CurrentWeightData.
 */
package api

import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The member's latest weighing, for the home tab's weight card.
 */
interface CurrentWeightApi {
    @GET
    fun fetch(@Url url: String): Deferred<CurrentWeightData>
}
