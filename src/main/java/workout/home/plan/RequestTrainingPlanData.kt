/*
 * First step of the chain: fetches the workout resume on the IO dispatcher and publishes it on
 * success. On failure, error code 1001 hands off to RequestWorkoutAssignedData. Every other
 * failure, including one with a null error, shows Error.
 */
package workout.home.plan

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.home.plan.HomeTrainingPlanViewModel.TrainingPlanState

internal class RequestTrainingPlanData(private val viewModel: HomeTrainingPlanViewModel) {

    suspend fun invoke() {
        val resultWorkoutResume = withContext(Dispatchers.IO) {
            viewModel.workoutResumeRepository.getWorkoutResume()
        }
        when (resultWorkoutResume) {
            is Result.Success -> {
                val workoutResume = resultWorkoutResume.data as WorkoutResumeData
                viewModel.mutableUiState.value = TrainingPlanState.WorkoutResumeLoaded(workoutResume)
            }

            is Result.Failure -> {
                // Cast to nullable ErrorData, so a missing error skips the 1001 check and reaches
                // the Error branch below.
                val error = resultWorkoutResume.error as ErrorData?
                if (error != null) {
                    // Error code 1001 falls back to the assigned workout
                    if (error.code == 1001) {
                        // Launched as a new viewModelScope coroutine rather than awaited, so this
                        // invoke returns before the fallback finishes. Meanwhile the state keeps
                        // its previous value, which is Loading on a first call.
                        viewModel.viewModelScope.launch {
                            RequestWorkoutAssignedData(viewModel).invoke()
                        }
                    } else {
                        viewModel.mutableUiState.value = TrainingPlanState.Error
                    }
                } else {
                    viewModel.mutableUiState.value = TrainingPlanState.Error
                }
            }
        }
    }

}
