package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.facerecognition.FaceRecognitionRepository
import app.health.BasculeConfigFactory
import app.preferences.VersionPreferences
import app.repository.LogoutRepository
import app.repository.SettingsRepository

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
}
