package util

import android.content.Context

/** The base URL of one of the url_base_* strings (UrlBuilder.getBaseUrl). */
fun Context.baseUrl(id: Int): String = UrlBuilder.getBaseUrl(this, id)
