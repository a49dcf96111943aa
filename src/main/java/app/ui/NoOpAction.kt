/*
 * A shared () -> Unit callback whose invocation does nothing.
 */
package app.ui

object NoOpAction: () -> Unit {
    override fun invoke() { /* No-op */ }
}
