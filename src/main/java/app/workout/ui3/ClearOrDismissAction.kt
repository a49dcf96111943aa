package app.workout.ui3

import androidx.compose.runtime.MutableState
import workout.viewmodels.ActionsInWorkout

private class ClearOrDismissAction(
  private val onDismiss: (Boolean) -> Unit,
  private val errorState: MutableState<ActionsInWorkout?>
) : () -> Unit {
  override fun invoke() {
    // First press clears the pending selection; only when nothing is selected does it dismiss with
    // false.
    if (errorState.value != null) {
      errorState.value = null
    } else {
      onDismiss(false)
    }
  }
}
