package app.rewards2

/**
 * Mapper that returns null for every element, whatever the input.
 */
object NullReferralClick : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
