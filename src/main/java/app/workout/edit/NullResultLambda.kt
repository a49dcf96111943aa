/*
 * Single-argument function object that ignores its input and always returns null.
 */
package app.workout.edit

private object NullResultLambda : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null
}
