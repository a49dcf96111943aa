/*
 * Callable that sets its visibility flag to true when invoked.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class SetTrueAction(val visibleState: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    visibleState.value = true
  }
}
