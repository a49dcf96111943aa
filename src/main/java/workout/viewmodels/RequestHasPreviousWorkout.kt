/*
 * Fetches the V2 workout resume on the Default dispatcher and maps the result into the
 * self-assigned UI state. Success sets successAssignedWorkout. A failure with error code 204 hands
 * off to requestAssignedWorkout, and any other failure sets errorRequest.
 */
package workout.viewmodels

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

internal suspend fun SelfAssignedDetailExerciseViewModel.requestHasPreviousWorkout() {
    val result = withContext(Dispatchers.Default) {
        workoutResumeRepository.getWorkoutResumeV2()
    }
    when (result) {
        is Result.Success -> {
            mutableUiState.value = SelfAssignedUiState(
                null,
                successAssignedWorkout = true
            )
        }
        is Result.Failure -> {
            // Null failure data gives a null code, which does not match 204, so it leads to the
            // error state.
            if ((result.data as ErrorData?)?.code == 204) {
                // Launched separately in viewModelScope, so this call does not wait for
                // requestAssignedWorkout.
                viewModelScope.launch {
                    requestAssignedWorkout()
                }
            } else {
                mutableUiState.value = SelfAssignedUiState(
                    null,
                    errorRequest = true
                )
            }
        }
    }
}
