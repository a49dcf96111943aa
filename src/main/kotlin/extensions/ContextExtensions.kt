package extensions

import android.content.Context
import util.UrlBuilder

/** The base URL of a url_base_* string, as [UrlBuilder.getBaseUrl] builds it. */
fun Context.buildBaseUrl(id: Int): String = UrlBuilder.getBaseUrl(this, id)

/** A url_base_* string read the way [UrlBuilder] reads it, so the environment key applies. */
fun Context.getResourceString(id: Int): String = UrlBuilder.getEnvironmentString(this, id)
