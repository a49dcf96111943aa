/*
 * Retrofit interface with one POST call that sends the booking data as the request body to a URL
 * the caller supplies; the awaited Deferred yields the scheduled video call data.
 */
package app.chat.api

import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoCallApi {
    @POST
    fun fetchScheduledVideoCallData(
        @Url url: String,
        @Body bookingData: GetScheduledVideoCallDataAccess
    ): Deferred<ScheduledVideoCallDataAccessDto>

}
