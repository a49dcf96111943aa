package app.viewmodel.facerecognition

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/**
 * Keeps its settings repository private.
 */
class FaceRecognitionSettingsViewModel(
    private val settingsRepository: SettingsRepository
) : ViewModel() {


}
