package app.centertab

/**
 * Returns null for every item, so no content type is supplied.
 */
object NullContentTypeFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
