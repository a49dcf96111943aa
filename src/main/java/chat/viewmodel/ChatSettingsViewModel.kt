/*
 * A view model built from a settings repository and a video-call repository, keeping only the
 * first plus a private single-event Boolean holder.
 */
package chat.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import chat.repository.VideoCallRepository

/**
 * videoCallRepository is a plain constructor parameter, not kept as a property.
 */
class ChatSettingsViewModel(
    private val settingsRepository: SettingsRepository,
    videoCallRepository: VideoCallRepository,
) : ViewModel() {

    private val booleanState = SingleLiveEvent<Boolean>()


}
