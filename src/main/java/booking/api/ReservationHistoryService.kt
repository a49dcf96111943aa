/*
 * Retrofit GET call returning ReservationHistoryData, with the complete request URL given by each
 * caller.
 */
package booking.api

import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ReservationHistoryService {
    @GET
    fun getReservationHistory(@Url url: String): Deferred<ReservationHistoryData>
}
