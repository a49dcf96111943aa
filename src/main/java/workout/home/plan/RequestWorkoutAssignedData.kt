/*
 * Second step of the chain: fetches the V2 workout resume on the IO dispatcher and publishes it on
 * success. On any failure it hands off to RequestProgramAssignedData without looking at the error.
 */
package workout.home.plan

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.home.plan.HomeTrainingPlanViewModel.TrainingPlanState

internal class RequestWorkoutAssignedData(private val viewModel: HomeTrainingPlanViewModel) {

    suspend fun invoke() {
        withContext(context = Dispatchers.IO) {
            viewModel.workoutResumeRepository.getWorkoutResumeV2()
        }.also { result ->
            when (result) {
                is Result.Success -> {
                    val workoutResume = result.data as WorkoutV2ResumeData
                    viewModel.mutableUiState.value =
                        TrainingPlanState.WorkoutV2ResumeLoaded(workoutResume)
                }

                is Result.Failure -> {
                    // Not awaited, like the 1001 fallback: the program request runs in its own
                    // viewModelScope coroutine, and the state keeps its prior value until that
                    // request completes.
                    viewModel.viewModelScope.launch {
                        RequestProgramAssignedData(viewModel).invoke()
                    }
                }
            }
        }
    }

}
