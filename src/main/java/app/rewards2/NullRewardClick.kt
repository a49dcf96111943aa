/*
 * Singleton mapper that discards whatever item it receives and returns null.
 */
package app.rewards2

object NullRewardClick : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
