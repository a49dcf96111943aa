/*
 * Click handler that does nothing; used by the disabled validated button.
 */
package app.video.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
