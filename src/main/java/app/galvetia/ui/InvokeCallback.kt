/*
 * Adapts the config's onClickBack into a plain no-argument callback object.
 */
package app.galvetia.ui

class InvokeCallback(
    private val owner: WorkoutToolbarConfig
) : () -> Unit {
    override fun invoke() = owner.onClickBack()
}
