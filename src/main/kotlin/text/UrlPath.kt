package text

/**
 * Adds a path or query part (e.g. "&redirect=fee") to the end of a URL as it is.
 */
fun appendUrlPath(url: String, path: String): String = url + path
