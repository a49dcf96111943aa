package app.centertab

/**
 * Returns null for every item, so no item type is given.
 */
object NullItemTypeFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
