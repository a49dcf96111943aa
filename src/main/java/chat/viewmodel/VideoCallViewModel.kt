package chat.viewmodel

import androidx.lifecycle.ViewModel
import chat.repository.VideoCallRepository

/**
 * Only holds the repository.
 */
class VideoCallViewModel(
    private val videoCallRepository: VideoCallRepository,
) : ViewModel()
