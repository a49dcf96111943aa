package chat.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import chat.repository.VideoCallRepository

/**
 * Despite the name this is a ViewModel; videoCallRepository is a plain constructor parameter, not
 * kept as a property.
 */
class ChatSettingsViewModelFactory(
    private val settingsRepository: SettingsRepository,
    videoCallRepository: VideoCallRepository,
) : ViewModel() {

    private val booleanState = SingleLiveEvent<Boolean>()


}
