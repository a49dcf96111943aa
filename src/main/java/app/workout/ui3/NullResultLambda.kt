/*
 * Whatever argument it receives, invoke ignores it and returns null.
 */
package app.workout.ui3

object NullResultLambda : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = null

}
