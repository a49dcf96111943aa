package booking.api

import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The JsonObject body is serialised as it stands by the Gson converter of the Retrofit instance.
 */
interface BookingJsonService {
    @POST
    fun sendBookingJson(
        @Url url: String,
        @Body json: JsonObject,
    ): Deferred<Unit>
}
