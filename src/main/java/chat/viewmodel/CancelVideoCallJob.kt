/*
 * Cancels a room's active state on the IO dispatcher, then calls onCompleted back on the caller's
 * context.
 */
package chat.viewmodel

import app.chat.viewmodel.LegacyVideoCallIncomingViewModel
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun LegacyVideoCallIncomingViewModel.cancelVideoCallJob(
    roomId: String,
    onCompleted: () -> Unit
) {
    withContext(IO) {
        cancelRoomActiveJob(roomId)
    }
    onCompleted()
}
