/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.centers

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
