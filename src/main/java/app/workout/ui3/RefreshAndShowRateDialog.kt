/*
 * A click callback that refreshes the workout and then raises the flag that shows the rating
 * dialog.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.viewmodel.WorkoutViewModel
import app.workout.viewmodel.refreshWorkoutCoroutine
/**
 * The save state is published before the dialog flag is set.
 */
class RefreshAndShowRateDialog(private val viewModel: WorkoutViewModel, private val showDialogState: MutableState<kotlin.Boolean>) : kotlin.Function0<kotlin.Unit> {
  override operator fun invoke() {
    this.viewModel.refreshWorkoutCoroutine()
    // Writing the caller's MutableState is what recomposes its readers and opens the dialog.
    this.showDialogState.value = true
  }
}
