/*
 * Runs the finalize request on the IO dispatcher, then replaces the view model's state with one of
 * two freshly built states. Any other field of the previous state therefore falls back to its
 * default.
 */
package app.workout.program2

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the assigned program completed. On success the state asks the screen to close
 * (showValidateAllEvents); otherwise the error dialog shows over the program.
 */
internal suspend fun submitFinalizedProgram(viewModel: SeeAssignedWorkoutProgramViewModel, fromSkipExercises: Boolean) {
    val result = withContext(Dispatchers.IO) { viewModel.repository.finalizeProgram(viewModel.programId, fromSkipExercises) }
    viewModel.uiState.value = if (result is Result.Success && result.data) {
        AssignedWorkoutProgramUiState(showValidateAllEvents = true)
    } else {
        // Both a failed result and a successful false end here, keeping the program behind the
        // error dialog.
        AssignedWorkoutProgramUiState(currentData = viewModel.uiState.value.currentData, showError = true)
    }
}
