/*
 * A shared no-argument action whose invoke does nothing when called.
 */
package app.ui

object ClearAction: () -> Unit {
    override fun invoke() {
    }
}
