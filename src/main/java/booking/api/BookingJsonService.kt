package booking.api

import kotlinx.coroutines.Deferred
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The JSONObject body is serialised by the converter configured on the Retrofit instance.
 */
interface BookingJsonService {
    @POST
    fun sendBookingJson(
        @Url url: String,
        @Body json: JSONObject,
    ): Deferred<Unit>
}
