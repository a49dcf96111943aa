package app.viewmodel.facerecognition

import android.content.Context
import android.net.Uri
import app.media.AppHelper
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FaceRecognitionConfigViewModel.savePhotoToFacialId(
    context: Context,
    photoUri: Uri?,
    endSaving: (Boolean) -> Unit,
) {
    // A null URI, or one without a last path segment, skips the upload and reports false.
    photoUri?.lastPathSegment?.let {
        val photoBase64 = withContext(Dispatchers.Default) {
            // Only the last path segment is passed, not the full URI.
            AppHelper.encodeImageToBase64(context, it)
        }

        val apiResult = withContext(Dispatchers.IO) { faceRecognitionRepository.saveFacePhoto(photoBase64) }
        if (apiResult is Result.Success) withContext(Dispatchers.IO) { settingsRepository.updateSettings() }
        endSaving(apiResult is Result.Success)
    } ?: endSaving(false)

    isSaving.value = false
}
