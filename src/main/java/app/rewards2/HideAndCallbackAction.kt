/*
 * Callable that first sets the visibility flag to false, then runs the confirm callback in that
 * order.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class HideAndCallbackAction(val visibleState: MutableState<Boolean>, val onConfirm: () -> Unit) : () -> Unit {
  override operator fun invoke() {
    visibleState.value = false
    onConfirm()
  }
}
