/*
 * Turns a taken or picked photo into a Base64 JPEG in the shared draft and records its uri. The
 * file work runs on the IO dispatcher before state is republished.
 */
package app.norvedex

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.media.AppHelper
import app.ui.PhotoPickerAction
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SaveToMyWorkoutsViewModel.updateWorkoutImage(
    photoPickerAction: PhotoPickerAction,
    uri: Uri
) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val dir = AppHelper.getPicturesDirectory(context)
            // A taken photo is found by the uri's last path segment inside the app pictures
            // directory. A picked one is resolved to a file path by AppHelper.
            val file = if (photoPickerAction == PhotoPickerAction.TakePhotoAction) {
                uri.lastPathSegment?.let { File(dir, it) }
            } else {
                AppHelper.getFilePathFromUri(context, uri)?.let { File(it) }
            }
            // With a null or unreadable file, decodeFile returns null and the photo is left as it
            // was.
            val bm = BitmapFactory.decodeFile(file?.absolutePath) ?: return@withContext
            val byteArrayOutputStream = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
            // Base64.DEFAULT breaks the output into lines, and quality 100 keeps the full JPEG
            // size.
            template.base64photo = Base64.encodeToString(byteArray, Base64.DEFAULT)

            photoUri = uri
        }
        // This runs after the IO block even when decoding fails, so in that case the unchanged
        // state is published again.
        publishState()
    }
}
