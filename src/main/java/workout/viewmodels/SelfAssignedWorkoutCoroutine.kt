/*
 * Runs self-assignment for the preview screen. It sets loading, then asks the previous-training
 * checker for a result: no previous training means success, and an error sets the error flag.
 */
package workout.viewmodels

import androidx.lifecycle.viewModelScope
import app.workout.previoustraining.PreviousTrainingChecker
import kotlinx.coroutines.launch

class SelfAssignedWorkoutCoroutine(private val viewModel: PreviewSelfAssignedWorkoutViewModel) {
	suspend fun run() {
		viewModel.updateUiState(loading = true)
		when (viewModel.hasPreviousTrainingController.checkPreviousTraining()) {
			PreviousTrainingChecker.NONE_PREVIOUS_TRAINING -> viewModel.updateUiState(loading = false, success = true)
			PreviousTrainingChecker.ERROR -> viewModel.updateUiState(loading = false, error = true)
			else -> viewModel.viewModelScope.launch { viewModel.handleAssignedWorkout() }
		}
	}
}
