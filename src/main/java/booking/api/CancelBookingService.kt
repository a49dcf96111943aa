/*
 * Retrofit DELETE to a caller-supplied URL that yields only completion.
 */
package booking.api

import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.Url

interface CancelBookingService {
    @DELETE
    fun cancelBooking(@Url url: String): Deferred<Unit>
}
