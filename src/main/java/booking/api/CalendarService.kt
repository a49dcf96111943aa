/*
 * Two Retrofit GET calls that each take their complete URL from the caller: one fetches calendar
 * booking types, the other calendar data.
 */
package booking.api

import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.calendarbookingtype.CalendarBookingTypes
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface CalendarService {
    @GET
    fun getCalendarBookingTypes(@Url url: String): Deferred<CalendarBookingTypes>

    @GET
    fun getCalendarData(@Url url: String): Deferred<CalendarData>
}
