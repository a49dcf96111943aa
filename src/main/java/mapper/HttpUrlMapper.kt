package mapper

import coil.request.Options
import okhttp3.HttpUrl

/**
 * [Mapper] that maps [HttpUrl] into [String].
 */
internal class HttpUrlMapper: Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options): String {
        // This yields the full URL string as OkHttp encodes it.
        return data.toString()
    }
}
