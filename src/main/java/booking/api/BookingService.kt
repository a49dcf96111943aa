/*
 * Retrofit call that posts BookingParams as the body to a caller-supplied URL; the Deferred yields
 * Unit.
 */
package booking.api

import com.zalnerix.common.entities.api.booking.BookingParams
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BookingService {
    @POST
    fun createBooking(
        @Url url: String,
        @Body bookingParams: BookingParams,
    ): Deferred<Unit>
}
