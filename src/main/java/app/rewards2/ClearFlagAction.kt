/*
 * Callable that hides a Compose visibility flag by setting it to false.
 */
package app.rewards2

import androidx.compose.runtime.MutableState

class ClearFlagAction(val visibleState: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() {
    visibleState.value = false
  }
}
