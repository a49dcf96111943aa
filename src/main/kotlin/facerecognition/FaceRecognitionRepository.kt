package facerecognition

import android.content.Context
import app.config.ConfigAction
import app.preferences.FaceRecognitionPreferences
import app.repository.SettingsRepository

/**
 * The member's face-recognition access data. Settings only hands it to its view model; the
 * face-recognition screens (not in the build yet) read the rest through it.
 */
class FaceRecognitionRepository(
    val context: Context,
    private val faceRecognitionPreferences: FaceRecognitionPreferences,
    val settingsRepository: SettingsRepository
) {

    fun getFaceRecognitionPreferences(): FaceRecognitionPreferences = faceRecognitionPreferences

    /**
     * Keeps the member's answer to the face recognition prompt (NOT_SHOW_MORE stops the prompt).
     */
    fun setFaceRecognitionState(action: ConfigAction) {
        faceRecognitionPreferences.preferences.edit()
            .putInt(faceRecognitionPreferences.faceRecognitionStateKey, action.ordinal).apply()
    }
}
