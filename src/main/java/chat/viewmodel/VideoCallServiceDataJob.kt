/*
 * Fetches the video call service access data for the current center and login token on the IO
 * dispatcher. It posts the data, or null on failure, to the view model's videoCallServiceData
 * event.
 */
package chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoCallServiceDataJob(
    private val viewModel: ScheduledVideoCallViewModel,
    private val accessToken: String
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            // The center id and the login token are read inside the IO block and sent along with
            // the given access token.
            viewModel.scheduledVideoCallRepository.getVideoCallServiceDataAccess(
                accessToken,
                viewModel.centersRepository.getCenterId(),
                viewModel.loginRepository.getToken()
            )
        }

        if (response is Result.Success) {
            viewModel.videoCallServiceData.value = response.data
        } else if (response is Result.Failure) {
            viewModel.videoCallServiceData.value = null
        }
    }
}
