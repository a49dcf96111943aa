/*
 * Fetches a room's video chat auth token off the main thread and reports the room with the token,
 * or with null when the request fails.
 */
package chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun VideoCallIncomingViewModel.acceptVideoCallJob(
    roomId: String,
    onResult: (Pair<String, String?>) -> Unit
) {
    when (val authToken = withContext(IO) { videoCallRepository.getVideoChatAuthToken(roomId) }) {
        is Result.Success -> {
            withContext(IO) {
                // This runs before onResult, so the room is no longer active when the token
                // reaches the caller.
                cancelRoomActiveJob(roomId)
            }
            onResult(roomId to authToken.data)
        }
        else -> onResult(roomId to null)
    }
}
