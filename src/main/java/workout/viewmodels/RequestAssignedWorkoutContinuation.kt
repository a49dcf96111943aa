/*
 * Asks the repository to self-assign the template's workout, showing a loading state first and
 * then either the new assigned id or an error flag.
 */
package workout.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SelfAssignedDetailExerciseViewModel.requestAssignedWorkout() {
    mutableUiState.value = SelfAssignedUiState(loading = true)
    val response = withContext(Dispatchers.IO) {
        workoutRepository.selfAssignedWorkout(workoutTemplateId)
    }
    // Any non-success result sets only the error flag, and assignedWorkoutId keeps its previous
    // value.
    if (response is Result.Success) {
        assignedWorkoutId = response.data.value
        mutableUiState.value = SelfAssignedUiState(
            assignedWorkoutId,
            assignedResponse = true
        )
    } else {
        mutableUiState.value = SelfAssignedUiState(
            hasError = true
        )
    }
}
