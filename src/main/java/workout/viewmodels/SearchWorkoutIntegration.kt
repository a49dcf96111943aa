/*
 * Imports exercises from an integration origin into the workout being created. invoke first
 * publishes a loading state, then fetches the origin's exercises through machinesRepository on
 * Dispatchers.Default. On success it checks whether any of them is already in
 * viewModel.workoutItems. An overlap raises the replace alert carrying the fetched list and leaves
 * the workout unchanged. No overlap passes the list straight to updateIntegrationExercises, and a
 * failure publishes an error state.
 */
package workout.viewmodels

import apiresult.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchWorkoutIntegration(
    private val viewModel: CreateNewWorkoutViewModel,
    private val origin: WorkoutMobileOrigin
) {
    suspend operator fun invoke() {
        // Each assignment replaces the whole UI state, so any field not named falls back to the
        // constructor defaults.
        viewModel.sendEventState.value = CreateWorkoutUiState(isLoading = true)
        val result = withContext(Dispatchers.Default) {
            IntegrationResultFetch(viewModel, origin).invoke()
        }
        // A result that is neither Success nor Failure changes nothing, so the loading state stays
        // published.
        if (result is Result.Success) {
            val existToReplace = withContext(Dispatchers.Default) {
                ExistToReplaceCheck(result, viewModel).invoke()
            }
            if (existToReplace)
                viewModel.sendEventState.value = CreateWorkoutUiState(
                    integrationExerciseReplaceAlert = result.data,
                    showIntegrationReplaceAlert = true
                )
            else {
                val newList = result.data
                viewModel.updateIntegrationExercises(newExerciseList = newList, false)
            }
        } else if (result is Result.Failure) {
            viewModel.sendEventState.value = CreateWorkoutUiState(
                isLoading = false,
                showError = true
            )
        }
    }

    private class IntegrationResultFetch(
        private val viewModel: CreateNewWorkoutViewModel,
        private val origin: WorkoutMobileOrigin
    ) {
        suspend operator fun invoke(): Result<List<WorkoutExerciseItem>> {
            return viewModel.machinesRepository.searchWorkoutIntegration(origin, null)
        }
    }

    // True when any fetched exercise is already in the workout, alone or inside a super serie
    private class ExistToReplaceCheck(
        private val searchResult: Result.Success<List<WorkoutExerciseItem>>,
        private val viewModel: CreateNewWorkoutViewModel
    ) {
        /**
         * Compares every fetched exercise with every workout item and returns on the first match,
         * and an empty fetched list gives false. For example, a fetched id 7 and a super serie
         * holding id 7 give true.
         */
        operator fun invoke(): Boolean {
            searchResult.data.forEach { exercise ->
                viewModel.workoutItems.forEach { item ->
                    if ((item is WorkoutExerciseItem && item.idExercise == exercise.idExercise) ||
                        (item is WorkoutSuperSerieItem && item.exercises.any { it.idExercise == exercise.idExercise })
                    ) return true
                }
            }
            return false
        }
    }
}
