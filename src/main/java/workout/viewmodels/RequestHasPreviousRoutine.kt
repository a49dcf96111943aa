/*
 * Fetches the workout resume on the Default dispatcher and maps the result into the self-assigned
 * UI state. Success sets successAssignedWorkout. A failure with error code 1001 hands off to
 * requestHasPreviousWorkout, and any other failure sets errorRequest.
 */
package workout.viewmodels

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SelfAssignedDetailExerciseViewModel.requestHasPreviousRoutine() {
    val result = withContext(Dispatchers.Default) {
        workoutResumeRepository.getWorkoutResume()
    }
    when (result) {
        is Result.Success -> {
            mutableUiState.value = SelfAssignedUiState(
                null,
                successAssignedWorkout = true
            )
        }
        is Result.Failure -> {
            // Null failure data gives a null code, which does not match 1001, so it leads to the
            // error state.
            if ((result.data as ErrorData?)?.code == 1001) {
                // The fallback starts as a separate coroutine in viewModelScope, so this function
                // returns before that request completes.
                viewModelScope.launch {
                    requestHasPreviousWorkout()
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
