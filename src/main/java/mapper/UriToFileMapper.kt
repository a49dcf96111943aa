package mapper

import android.net.Uri
import coil.request.Options
import java.io.File

/**
 * An [Mapper] that converts [Uri]s to [File]s.
 */
class UriToFileMapper : Mapper<Uri, File?> {

    /**
     * The path!! cannot fail, because isValidAbsolutePath has already checked that the path is
     * non-null.
     */
    override fun map(data: Uri, options: Options): File? {
        return data.takeIf {
            !it.isAssetUri && it.isSchemeFile && it.isValidAbsolutePath
        }?.let { File(it.path!!) }
    }

    private val Uri.isAssetUri: Boolean
        get() {
            return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
        }

    private val Uri.isSchemeFile: Boolean
        get() {
            return scheme == null || scheme == "file"
        }

    private val Uri.isValidAbsolutePath: Boolean
        get() {
            return path?.let { it.isNotEmpty() && it[0] == '/' } == true && pathSegments.firstOrNull() != null
        }
}
