/*
 * Wraps a callback as a function object; invoking it runs the callback.
 */
package app.galvetia.ui

class PhotoClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
