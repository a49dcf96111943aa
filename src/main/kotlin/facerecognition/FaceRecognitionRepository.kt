/*
 * Keeps the prompt answer in shared preferences and uploads the face photo through
 * FaceRecognitionApi, turning every outcome into a Result instead of throwing.
 */
package facerecognition

import android.content.Context
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.BasicValue
import app.config.ConfigAction
import app.preferences.FaceRecognitionPreferences
import app.repository.SettingsRepository
import util.UrlBuilder

/**
 * The member's face-recognition access data: the prompt's answer and the photo that the club's
 * doors recognise.
 */
class FaceRecognitionRepository(
    val context: Context,
    private val faceRecognitionPreferences: FaceRecognitionPreferences,
    val settingsRepository: SettingsRepository,
    private val faceRecognitionApi: FaceRecognitionApi
) {

    fun getFaceRecognitionPreferences(): FaceRecognitionPreferences = faceRecognitionPreferences

    /**
     * Keeps the member's answer to the face recognition prompt (NOT_SHOW_MORE stops the prompt).
     */
    fun setFaceRecognitionState(action: ConfigAction) {
        // Stored as the enum's ordinal, so reordering ConfigAction would change what saved values
        // mean; apply writes in the background.
        faceRecognitionPreferences.preferences.edit()
            .putInt(faceRecognitionPreferences.faceRecognitionStateKey, action.ordinal).apply()
    }

    /** Uploads the member's face photo (JPEG in Base64); only a 2xx answer is a success. */
    suspend fun saveFacePhoto(photoBase64: String): Result<Unit> = try {
        // The URL is the members' base URL plus the save endpoint, both taken from string
        // resources.
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_members) +
            context.getString(R.string.endpoint_save_face_photo)
        val response = faceRecognitionApi.saveFacePhoto(url, BasicValue(photoBase64)).await()
        // A non-2xx answer becomes a Failure with a bare Throwable, which carries no message from
        // the server.
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(throwable = Throwable())
    } catch (e: Exception) {
        // Errors thrown by the call or by await end here as a Failure carrying the exception.
        Result.Failure(throwable = e)
    }
}
