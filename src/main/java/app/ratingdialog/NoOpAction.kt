/*
 * Shared function object that does nothing, used as a default callback.
 */
package app.ratingdialog

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
