package app.rewards2

/** Content type for lazy list items: every item gets none. */
object NullItemKey : (Any?) -> Any? {
    /**
     * Returns null for any item, including null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
