/*
 * Ignores its argument and always returns null, for any input.
 */
package app.workout.ui3

internal object NullResultLambda2 : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
