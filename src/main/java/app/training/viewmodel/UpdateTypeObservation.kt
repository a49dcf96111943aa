/*
 * Sends the new execution type of a series to the repository on the IO dispatcher and, on success,
 * posts that type id to typeObservationResult.
 */
package app.training.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutDetailsViewModel.updateTypeObservation(
    typeId: Int, serieIndex: Int, serieId: Long
) {
    when (withContext(Dispatchers.IO) {
        editSeriesRepository.changeTypeExecution(typeId, serieIndex, serieId)
    }) {
        is Result.Success -> typeObservationResult.setValue(typeId)
        is Result.Failure -> exerciseValid.setValue(null)
    }
}
