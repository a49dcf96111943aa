/*
 * Creates uniquely named temporary JPEGs in the pictures folder and turns them into content URIs.
 */
package files

import android.content.Context
import android.net.Uri
import app.media.AppHelper
import java.io.File

/** The files that the camera writes a new photo to (ImagePicker), shared through the app's FileProvider. */
object ImageFiles {
    fun createImageFile(context: Context): File = File.createTempFile("IMG_", ".jpg", AppHelper.getPicturesDirectory(context))

    /**
     * The authority is the package name plus .provider, and it must match the manifest's
     * FileProvider.
     */
    fun getUriForFile(context: Context, file: File): Uri =
        androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
