/*
 * Callable that sets its visibility flag to false when invoked.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class SetFalseAction(val visibleState: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    visibleState.value = false
  }
}
