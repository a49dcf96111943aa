/*
 * Callable that clears the shared visibility flag to hide a dialog, then runs onConfirm.
 */
package app.auth

import androidx.compose.runtime.MutableState

class HideDialogAction(
    private val visibleState: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onConfirm.invoke()
    }
}
