package utils

import app.config.toLocaleTag

/**
 * The locale tag that the backend formats dates with for this language code, e.g. "es" gives
 * "es-ES"; it follows the tags of toLocaleTag.
 */
fun String.dateFormatLocale(): String = toLocaleTag()
