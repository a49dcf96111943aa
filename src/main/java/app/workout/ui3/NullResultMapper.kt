/*
 * Shared mapper that ignores its argument and always returns null.
 */
package app.workout.ui3

private object NullResultMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
