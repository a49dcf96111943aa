/*
 * Deletes one serie through the repository on the IO dispatcher and reports the outcome to
 * braroViaResult as a SeriesAction.DELETE pair.
 */
package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor takes braroVia before position, unlike the result class it calls.
 */
class DeleteEditSeriesCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val braroVia: BraroVia,
    private val position: Int,
    private val workoutId: Long
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            DeleteEditSeriesResultCoroutine(viewModel, position, workoutId, braroVia).invoke()
        }

        // On success the pair holds the braroVia given to the constructor, not repository data;
        // failure holds null.
        when (result) {
            is Result.Success -> viewModel.braroViaResult.value =
                Pair(SeriesAction.DELETE, braroVia)
            is Result.Failure -> viewModel.braroViaResult.value = Pair(SeriesAction.DELETE, null)
        }
    }
}
