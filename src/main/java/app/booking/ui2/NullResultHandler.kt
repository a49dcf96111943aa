/*
 * Function object that ignores its argument and always returns null.
 */
package app.booking.ui2

object NullResultHandler : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
