package mapper

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * [Mapper] that maps [String] into [Uri].
 */
internal class StringToUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        return data.toUri()
    }
}
