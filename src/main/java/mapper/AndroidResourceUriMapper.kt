package mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * [Mapper] that converts other package's resource [Uri]s
 * to validated resource [Uri]s.
 */
class AndroidResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(data: Uri, options: Options): Uri? {
        if (data.scheme != "android.resource" || !data.isApkResourceUri) return null

        val authority = data.authority.orEmpty()
        // Throws NameNotFoundException if the package is not installed.
        val resources = options.context.packageManager.getResourcesForApplication(authority)

        val type = data.pathSegments[0]
        val name = data.pathSegments[1]
        val resId = resources.getIdentifier(name, type, authority)
        // getIdentifier returns 0 for an unknown name, and check then throws
        // IllegalStateException.
        check(resId != 0) { "Invalid android.resource URI: $data" }
        return "android.resource://$authority/$resId".toUri()
    }

    /**
     * Returns true if [this] is a resource [Uri] pointing to another application's resource.
     * e.g. `android.resource://com.example/drawable/icon`
     */
    private val Uri.isApkResourceUri: Boolean get() =
        scheme == "android.resource" &&
        !authority.isNullOrBlank() &&
        pathSegments.size == 2
}
