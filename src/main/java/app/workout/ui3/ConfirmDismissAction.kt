/*
 * Callable that runs the confirm callback first, then sets the shared visibility state to true.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

private class ConfirmDismissAction(
    private val visibilityState: MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        visibilityState.value = true
    }
}
