package workout.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SelfAssignedWorkoutJob(
    private val viewModel: SelfAssignedDetailExerciseViewModel
) {
    fun run() {
        // Loading is set right away, before the coroutine starts.
        viewModel.mutableUiState.value = SelfAssignedDetailExerciseViewModel.DetailExercisedWorkoutTemplateUiState(
            loading = true
        )
        viewModel.viewModelScope.launch {
            // The request runs inside viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModel.requestHasPreviousRoutine()
        }
    }
}
