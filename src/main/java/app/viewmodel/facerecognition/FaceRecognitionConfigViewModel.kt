package app.viewmodel.facerecognition

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import facerecognition.FaceRecognitionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FaceRecognitionConfigViewModel(
    val settingsRepository: SettingsRepository,
    val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel() {

    /**
     * Writable flag for this ViewModel's extension functions; observers read the read-only
     * savingState.
     */
    val isSaving = MutableStateFlow(false)
    val savingState = isSaving.asStateFlow()

    var photoUri: Uri? = null

}
