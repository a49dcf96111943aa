/*
 * Last step of the fallback chain: fetches the assigned program and publishes it, or publishes
 * Empty when the fetch fails.
 */
package workout.home.plan

import apiresult.Result
import com.zalnerix.common.entities.api.home.ProgramResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.home.plan.HomeTrainingPlanViewModel.TrainingPlanState

internal class RequestProgramAssignedData(private val viewModel: HomeTrainingPlanViewModel) {

    suspend fun invoke() {
        // The repository call runs on the IO dispatcher; the state writes below run back in the
        // caller's context.
        withContext(context = Dispatchers.IO) {
            viewModel.workoutResumeRepository.getProgramResume()
        }.also { result ->
            when (result) {
                is Result.Success -> {
                    val programResumeData = result.data as ProgramResumeData
                    viewModel.mutableUiState.value =
                        TrainingPlanState.ProgramResumeLoaded(programResumeData)
                }

                is Result.Failure -> {
                    // No further fallback remains, so a failure here shows Empty rather than
                    // Error.
                    viewModel.mutableUiState.value = TrainingPlanState.Empty
                }
            }
        }
    }

}
