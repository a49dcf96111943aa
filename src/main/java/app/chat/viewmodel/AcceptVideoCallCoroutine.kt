/*
 * Accepts an incoming call for one room: fetches an auth token on the IO dispatcher, then posts
 * the room id paired with that token, or with null on any non-success result.
 */
package app.chat.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AcceptVideoCallCoroutine(
    private val viewModel: LegacyVideoCallIncomingViewModel,
    private val roomId: String
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            AcceptVideoCallFetch(viewModel, roomId)()
        }
        if (result is Result.Success) {
            val data = result.data
            // Clears the room's active state first, so it is done before observers receive the
            // token.
            CancelRoomActiveCoroutine(viewModel, roomId)()
            viewModel.acceptResults.value = Pair(first = roomId, second = data)
        } else viewModel.acceptResults.value = Pair(first = roomId, second = null)
    }

    class AcceptVideoCallFetch(
        private val viewModel: LegacyVideoCallIncomingViewModel,
        private val roomId: String
    ) {
        suspend operator fun invoke(): Result<String> =
            viewModel.videoCallRepository.getVideoChatAuthToken(roomId)

    }
}
