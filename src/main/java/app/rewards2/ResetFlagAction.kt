/*
 * Callable that sets the given visibility flag to false.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class ResetFlagAction(val visibleState: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    visibleState.value = false
  }
}
