package app.viewmodel.facerecognition

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/**
 * The face-recognition screens read the member's settings through it.
 */
class FaceRecognitionSettingsViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {


}
