/*
 * Sends the favorite flag for the view model's workout template to the repository on the IO
 * dispatcher, and inverts isFavorite and refreshes the UI only on failure.
 */
package workout.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetFavoriteWorkoutJob(private val viewModel: PreviewSelfAssignedWorkoutViewModel, private val markAsFavorite: Boolean) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.workoutRepository.trainerSetFavoriteWorkout(viewModel.workoutTemplateId, markAsFavorite)
        }
        if (result is Result.Failure) {
            viewModel.isFavorite = !viewModel.isFavorite
            viewModel.updateUiState()
        }
    }
}
