/*
 * A one-argument function that ignores its argument and always returns null.
 */
package app.workout.ui3

object NullLambda : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = null

}
