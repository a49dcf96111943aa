/*
 * Function object that ignores its single argument and always returns null.
 */
package app.booking.ui2

object NoOpOneArgLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
