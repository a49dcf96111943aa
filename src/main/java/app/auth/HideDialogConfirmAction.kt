/*
 * Sets the visibility state to false, then invokes the confirm callback, in that order.
 */
package app.auth

import androidx.compose.runtime.MutableState

class HideDialogConfirmAction(
    private val visibleState: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onConfirm.invoke()
    }
}
