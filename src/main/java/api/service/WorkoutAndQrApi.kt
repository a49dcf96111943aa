/*
 * Retrofit service where every call takes its full URL: it fetches workout blocks, posts a QR
 * machine request and fetches a boolean response, each as a Deferred.
 */
package api.service

import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface WorkoutAndQrApi {

    /**
     * Request for fetch the workout blocks at the given URL
     */
    @GET
    fun fetchWorkoutBlocks(
        @Url url: String
    ): Deferred<List<WorkoutBlockDetail>>

    /**
     * The result is Deferred<Unit>, so callers await only completion and receive no body value.
     */
    @POST
    fun postQrMachineRequest(
        @Url url: String,
        @Body qrMachineRequest: QRMachineRequest
    ): Deferred<Unit>

    @GET
    fun fetchBooleanResponse(@Url url: String): Deferred<BooleanResponse>

}
