/*
 * Back or close handling for a sheet: a selected action is cleared first, and only when none is
 * selected is onDismiss called with false.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import workout.viewmodels.ActionsInWorkout

private class ClearOrDismissAction(
  private val onDismiss: (Boolean) -> Unit,
  private val selectedActionState: MutableState<ActionsInWorkout?>
) : () -> Unit {
  override fun invoke() {
    if (selectedActionState.value != null) {
      selectedActionState.value = null
    } else {
      onDismiss(false)
    }
  }
}
