package app.viewmodels

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.profile2.ChangeProfileAvatarRepository
import app.repository.SettingsRepository

class SaveProfilePhotoViewModel(
    private val settingsRepository: SettingsRepository,
    val changeProfileAvatarRepository: ChangeProfileAvatarRepository
) : ViewModel() {

    /**
     * Receives the new avatar data on success, or null on any failure.
     */
    val avatarResult: SingleLiveEvent<String?> = SingleLiveEvent()
}
