package app.training.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports the outcome as an EDIT action; the paired BraroVia is null on failure, so observers
 * check it before use.
 */
internal suspend fun WorkoutDetailsViewModel.updateBraroVia(
    serieNumber: Int, sessionId: Long, braroVia: BraroVia
) {
    // The repository call runs on Dispatchers.IO, and the branch below resumes on the caller's
    // context.
    when (val result = withContext(Dispatchers.IO) {
        editSeriesRepository.updateEditSeries(serieNumber, sessionId, braroVia)
    }) {
        is Result.Success -> braroViaResult.setValue(SeriesAction.EDIT to result.data)
        is Result.Failure -> braroViaResult.setValue(SeriesAction.EDIT to null)
    }
}
