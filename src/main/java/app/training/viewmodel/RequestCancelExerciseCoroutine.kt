/*
 * Cancels one exercise through the training repository on the IO dispatcher and records in
 * exerciseValid only whether that succeeded.
 */
package app.training.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestCancelExerciseCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val exerciseId: Int,
    private val workoutId: Long
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            RequestCancelExerciseResultCoroutine(viewModel, position, exerciseId, workoutId).invoke()
        }

        // Any Success data is discarded, so observers see just true or false.
        viewModel.exerciseValid.value = when (result){
            is Result.Success -> true
            is Result.Failure -> false
        }
    }
}
