package chat.viewmodel

/**
 * Returns the repository result unchanged for callers to inspect.
 */
suspend fun VideoCallIncomingViewModel.cancelRoomActiveJob(roomId: String) =
    videoCallRepository.cancelRoomActive(roomId)
