/*
 * Asks the repository, on the IO dispatcher, to clear one room's active state; the caller suspends
 * until that call returns.
 */
package app.chat.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelRoomActiveCoroutine(
    private val viewModel: LegacyVideoCallIncomingViewModel,
    private val roomId: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.videoCallRepository.cancelRoomActive(roomId)
        }
    }
}
