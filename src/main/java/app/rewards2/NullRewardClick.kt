package app.rewards2

/**
 * Mapper that ignores its input and always returns null.
 */
object NullRewardClick : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
