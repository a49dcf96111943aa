/*
 * A singleton no-argument function that does nothing when it is invoked.
 */
package app.ui

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
