package chat.viewmodel

import androidx.lifecycle.ViewModel
import chat.repository.VideoCallRepository

/**
 * Despite the name this is a ViewModel, not a ViewModelProvider.Factory; it only holds the
 * repository.
 */
class VideoCallViewModelFactory(
    private val videoCallRepository: VideoCallRepository,
) : ViewModel()
