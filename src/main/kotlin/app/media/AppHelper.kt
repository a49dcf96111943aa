/*
 * Image file helpers tied to the app's private storage. getPicturesDirectory creates the folder
 * that encodeImageToBase64 reads from, and getFilePathFromUri turns a picked Uri into a readable
 * local file.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The app's image helpers: the pictures directory, a camera photo's temporary URI and the
 * path of a picked image and a saved image in Base64.
 */
class AppHelper {
    companion object {
        fun getPicturesDirectory(context: Context): File {
            // The folder is created on the first call; later calls find it and return it as is.
            val file = File(context.filesDir, "Pictures")
            if (!file.exists()) {
                file.mkdir()
            }
            return file
        }

        /**
         * A new empty JPEG in [cameraDir] for the camera to write to, shared through the app's
         * FileProvider (authority: the package name plus ".provider").
         */
        fun createTempImageUri(context: Context, cameraDir: File?): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", File.createTempFile("IMG_", ".jpg", cameraDir))

        /**
         * The path of a local file with the image at [uri]: a file path as it is, a content Uri
         * copied into the cache under a timestamped name with its type's extension.
         */
        fun getFilePathFromUri(context: Context, uri: Uri?): String? {
            // A null Uri returns null without touching storage.
            if (uri == null) return null
            if (uri.path?.startsWith("file://") == true) return uri.path
            // For content Uris the extension comes from the MIME type the resolver reports, and
            // otherwise from the path's suffix. Either one may be null.
            val extension: String? = if (uri.scheme == android.content.ContentResolver.SCHEME_CONTENT) {
                android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            } else {
                uri.path?.let { android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
            }
            // The timestamp has one-second resolution, so two copies made in the same second share
            // a name and the later one overwrites the earlier.
            val timeStamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
            // With no extension, the name ends in a bare dot: temp_file_<stamp>.
            val file = File(context.cacheDir, "temp_file_" + timeStamp + "." + (extension ?: ""))
            // When the resolver gives no stream, nothing is copied and the path below is returned
            // all the same.
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            return file.absolutePath
        }

        /**
         * Reads filesDir/Pictures/<nameFile> and returns it as a JPEG in Base64.
         */
        fun encodeImageToBase64(context: Context, nameFile: String): String {
            // nameFile is resolved under the Pictures folder, which is created if it is absent.
            val file = File(getPicturesDirectory(context), nameFile)
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 re-encodes at maximum quality whatever the source format, so a PNG comes
            // back as a JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline.
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }
}
