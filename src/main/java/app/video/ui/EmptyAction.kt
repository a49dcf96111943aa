/*
 * Click handler that does nothing; used by the disabled validate button.
 */
package app.video.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
