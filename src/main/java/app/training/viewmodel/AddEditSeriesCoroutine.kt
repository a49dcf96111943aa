/*
 * Runs the add-or-edit repository call for one serie on the IO dispatcher and turns its Result
 * into a SeriesAction.ADD pair in the view model's braroViaResult.
 */
package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds or edits a serie, then reports the result through braroViaResult on the caller's context.
 */
class AddEditSeriesCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val position: Int,
    private val workoutId: Long,
    private val braroVia: BraroVia
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            AddEditSeriesResultCoroutine(viewModel, position, workoutId, braroVia).invoke()
        }

        // Both branches use ADD, so observers tell failure only by the null second member, and
        // success carries the repository's data.
        when (result) {
            is Result.Success -> viewModel.braroViaResult.value =
                Pair(SeriesAction.ADD, result.data)
            is Result.Failure -> viewModel.braroViaResult.value = Pair(SeriesAction.ADD, null)
        }
    }
}
