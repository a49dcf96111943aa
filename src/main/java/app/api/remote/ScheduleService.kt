/*
 * Cancels a booking, reads schedule tasks in two shapes and marks a task done, each against a
 * caller-built URL. The two writes are PUTs that return a bare Response, while the two reads
 * decode their bodies directly.
 */
package app.api.remote

import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTaskService
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface ScheduleService {

    @PUT
    fun cancelBooked(
        @Url url: String,
        @Body request: CancelBookedRequest
    ): Deferred<Response<Unit>>

    @GET
    fun getScheduleTaskService(
        @Url url: String
    ): Deferred<GetSheduleTaskService>

    @GET
    fun getScheduleTask(
        @Url url: String
    ): Deferred<GetSheduleTask>

    @PUT
    fun markScheduleTaskDone(
        @Url url: String
    ): Deferred<Response<Unit>>
}
