/*
 * Bodiless Retrofit POST whose Response wrapper lets callers read the HTTP status.
 */
package booking.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface SimpleBookingService {
    @POST
    fun submitBooking(@Url url: String): Deferred<Response<Unit>>
}
