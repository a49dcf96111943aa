/*
 * Cancels the room's active state through the video call repository.
 */
package chat.viewmodel

import app.chat.viewmodel.LegacyVideoCallIncomingViewModel

suspend fun LegacyVideoCallIncomingViewModel.cancelRoomActiveJob(roomId: String) =
    videoCallRepository.cancelRoomActive(roomId)
