/*
 * Fetches one serie for a position and workout through the repository on the IO dispatcher and
 * publishes it in the view model's braroViaData.
 */
package app.training.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetEditSeriesCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val workoutId: Long
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            GetEditSeriesResultCoroutine(viewModel,position,workoutId).invoke()
        }

        // Failure writes null, which clears any earlier value.
        when(result){
            is Result.Success -> viewModel.braroViaData.value = result.data
            is Result.Failure -> viewModel.braroViaData.value = null
        }
    }
}
