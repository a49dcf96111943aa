package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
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
