/*
 * Stateless function object that ignores its argument and always returns null.
 */
package app.rewards2

object NullReferralClick : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
