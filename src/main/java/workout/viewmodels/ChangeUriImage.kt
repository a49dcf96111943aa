/*
 * Decodes the taken or picked image off the main thread and stores it as Base64-encoded JPEG text
 * in imageBase64, then publishes the URI through rateState. A taken photo is found by the URI's
 * last segment in the pictures directory, while a picked one is resolved to a file path. If no
 * file is found or decoding fails, nothing changes.
 */
package workout.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import app.media.AppHelper
import app.ui.PhotoPickerAction
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RateAndSaveWorkoutViewModel.changeUriImage(
    context: Context,
    action: PhotoPickerAction,
    uri: Uri
) {
    withContext(Dispatchers.IO) {
        val pictureDir = AppHelper.getPicturesDirectory(context)
        val file = if (action == PhotoPickerAction.TakePhotoAction) {
            uri.lastPathSegment?.let { File(pictureDir, it) }
        } else {
            AppHelper.getFilePathFromUri(context, uri)?.let {
                File(it)
            }
        }
        // A null path or an undecodable file ends the block before any state is touched.
        val bitmap: Bitmap = BitmapFactory.decodeFile(file?.absolutePath) ?: return@withContext
        ByteArrayOutputStream().let {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            val byteArray = it.toByteArray()
            it.flush()
            it.close()
            imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
        rateState = rateState.copy(imageUri = uri)
        mutableState.value = rateState
    }
}
