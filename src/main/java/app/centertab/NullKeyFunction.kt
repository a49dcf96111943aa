package app.centertab

/**
 * Returns null for every item, so no explicit key is given.
 */
object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
