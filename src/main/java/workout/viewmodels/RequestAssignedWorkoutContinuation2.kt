/*
 * Asks workoutRepository, on the IO dispatcher, to assign the previewed template by
 * workoutTemplateId, with loading updates before and after the call.
 */
package workout.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreviewSelfAssignedWorkoutViewModel.requestAssignedWorkout() {
    updateUiState(isLoading = true)
    val result = withContext(Dispatchers.IO) {
        workoutRepository.assignPreviewWorkout(workoutTemplateId)
    }

    when (result) {
        is Result.Success -> {
            // Stores the returned id in idAssignedWorkout and exposes it as idSelfAssigned; any
            // non-success result shows the error instead.
            idAssignedWorkout = result.data.value
            updateUiState(isLoading = false, assignedSelfAssignedWorkout = true, idSelfAssigned = idAssignedWorkout)
        }

        else -> {
            updateUiState(isLoading = false, showError = true)
        }
    }
}
