package mapper

import android.content.res.Resources.NotFoundException
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * [Mapper] that converts resource IDs to valid resource [Uri]s.
 */
class ResourceIdToUriMapper : Mapper<Int, Uri?> {

    /**
     * Returns null for ids with no resource.
     */
    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        val resId = data

        return try {
            // An unknown id throws NotFoundException, which is caught below.
            if (context.resources.getResourceEntryName(resId) == null) return null
            "android.resource://${context.packageName}/$resId".toUri()
        } catch (e: NotFoundException) {
            // A resource with the given id doesn't exist.
            null
        }
    }
}
