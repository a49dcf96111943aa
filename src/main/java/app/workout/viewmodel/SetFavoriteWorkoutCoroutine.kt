/*
 * Marks or unmarks the workout as a favorite through the repository on the IO dispatcher. On
 * success it sets workoutData.isFavorite and calls processWorkout. Any other result sets
 * favoriteIsError instead and leaves the flag unchanged.
 */
package app.workout.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetFavoriteWorkoutCoroutine(
    private val viewModel: WorkoutViewModel,
    private val isFavorite: Boolean
) {
    suspend fun run() {
        val resp = withContext(Dispatchers.IO) {
            viewModel.workoutRepository.setFavoriteWorkout(viewModel.workoutId, isFavorite)
        }
        if (resp is Result.Success) {
            viewModel.workoutData.isFavorite = isFavorite
            viewModel.processWorkout(false, false)
        } else {
            viewModel.validationState.value = StateWorkoutUI(favoriteIsError = true)
        }
    }
}
