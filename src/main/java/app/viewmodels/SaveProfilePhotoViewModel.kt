/*
 * Exposes the avatar upload result through avatarResult and runs each upload as a
 * SaveProfileImageCoroutine in viewModelScope, so an upload stops when the view model is cleared.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.SingleLiveEvent
import app.profile2.ChangeProfileAvatarRepository
import app.repository.SettingsRepository

class SaveProfilePhotoViewModel(
    val settingsRepository: SettingsRepository,
    val changeProfileAvatarRepository: ChangeProfileAvatarRepository
) : ViewModel() {

    /**
     * Receives the returned string on success and null on any failure, so observers must treat
     * null as failure.
     */
    val avatarResult: SingleLiveEvent<String?> = SingleLiveEvent()

    /** Uploads the cropped photo filesDir/Pictures/[imagePath] as the member's avatar. */
    fun changeProfileImage(context: Context, imagePath: String) {
        viewModelScope.launch { SaveProfileImageCoroutine(context, this@SaveProfilePhotoViewModel, imagePath)() }
    }
}
