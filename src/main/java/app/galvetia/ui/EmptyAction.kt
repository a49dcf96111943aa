/*
 * Shared no-op callback, used as the default for optional click handlers.
 */
package app.galvetia.ui

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
