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
 * The app's own image helpers out of src/main/java/app/media/AppHelper.kt, which R8 merged with
 * library internals (left out, see the README); only the members the built files call.
 */
class AppHelper {
    companion object {
        fun getPicturesDirectory(context: Context): File {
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
         * Reads filesDir/Pictures/<nameFile> and returns it as a JPEG in Base64.
         */
        fun encodeImageToBase64(context: Context, nameFile: String): String {
            val file = File(getPicturesDirectory(context), nameFile)
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }
}
