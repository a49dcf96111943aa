/*
 * Cancels a booked video call session on the IO dispatcher through the view model's task service
 * repository, then reports whether it worked on the view model's cancelResult event. run suspends,
 * so the caller must start it from a coroutine.
 */
package chat.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelVideoCallReservedJob(
    private val viewModel: ScheduledVideoCallViewModel,
    private val accessToken: String,
    private val idScheduleService: String
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            // The body is built with the video call diary action id next to the session's schedule.
            val bodyCancelRequest = CancelBookedRequest(
                DiaryActivityActions.VIDEO_CALL_DIARY.id, idScheduleService
            )
            viewModel.taskServiceRepository.cancelBookedService(accessToken, bodyCancelRequest)
        }
        // Any result that is not Success posts false. The value is set after withContext returns,
        // so it runs back on the caller's dispatcher.
        viewModel.cancelResult.value = response is Result.Success
    }
}
