/*
 * Encodes the image at imagePath to Base64 on the Default dispatcher and uploads it on the IO
 * dispatcher. It then empties and removes filesDir/Pictures, and that cleanup runs whatever the
 * upload returned. The upload's string goes to avatarResult on success; any other result posts
 * null.
 */
package app.viewmodels

import android.content.Context
import apiresult.Result
import app.media.AppHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProfileImageCoroutine(
    private val context: Context,
    private val viewModel: SaveProfilePhotoViewModel,
    private val imagePath: String
) {
    suspend operator fun invoke() {
        val base64Image = withContext(Dispatchers.Default) {
            AppHelper.encodeImageToBase64(context, imagePath)
        }
        val result: Result<String?> = withContext(Dispatchers.IO) {
            val result = viewModel.changeProfileAvatarRepository.changeProfileAvatar(base64Image)
            // Remove the temporary pictures folder and its contents
            val cacheDir = File(context.filesDir, "Pictures")
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            if (cacheDir.isDirectory) {
                // File.delete() removes a directory only when it is empty, so the entries are
                // deleted first.
                cacheDir.listFiles()?.forEach { it.delete() }
                cacheDir.delete()
            }

            result
        }

        if (result is Result.Success) {
            viewModel.avatarResult.value = result.data
        } else {
            viewModel.avatarResult.value = null
        }
    }
}
