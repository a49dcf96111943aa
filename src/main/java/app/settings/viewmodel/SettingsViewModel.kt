package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.GoogleFitManager
import app.config.SingleLiveEvent
import app.health.BasculeConfigFactory
import app.preferences.VersionPreferences
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingDataSettings
import facerecognition.FaceRecognitionRepository
import kotlinx.coroutines.launch

/**
 * faceRecognitionRepository is a constructor parameter only and is not kept as a property.
 */
class SettingsViewModel(
    val versionPreferences: VersionPreferences,
    val basculeConfigRepository: BasculeConfigFactory,
    val logoutRepository: LogoutRepository,
    faceRecognitionRepository: FaceRecognitionRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * True means the logout and local cleanup finished; false means the server logout failed.
     * Delivered once per event.
     */
    val signOffResult = SingleLiveEvent<Boolean>()

    /** True while a request of the menu runs. */
    val loadingState = MutableLiveData(false)

    /** The version name stored at start, shown under the menu. */
    val versionName: String?
        get() = versionPreferences.preferences.getString(versionPreferences.versionNameKey, "")

    /** Corporate members may invite guests. */
    val isAllowedToInviteGuests: Boolean
        get() = settingsRepository.getMemberPermission().isCorporateMember

    fun getCenterPermission(): CenterPermissionDataSettings =
        settingsRepository.getCenterSettingAndPermission().centerPermission

    fun getCenterSetting(): CenterSettingDataSettings =
        settingsRepository.getCenterSettingAndPermission().centerSetting

    /** Logs out at the backend and, once it accepts, clears this device's session (SignOffJob). */
    fun logout() {
        viewModelScope.launch { SignOffJob(this@SettingsViewModel).load() }
    }

    fun unlinkGoogleAccount() {
        GoogleFitManager.disconnect(logoutRepository.context)
    }
}
