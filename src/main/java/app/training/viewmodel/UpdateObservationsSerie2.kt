/*
 * Saves a series' observation text on the IO dispatcher, then echoes the same text to
 * observationsResult on success or posts null on failure, so observers can tell the two apart.
 */
package app.training.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutDetailsViewModel.updateObservationsSerie(
    observations: String, serieIndex: Int, serieId: Long
) {
    when (withContext(Dispatchers.IO) {
        editSeriesRepository.updateObservations(observations, serieIndex, serieId)
    }) {
        is Result.Success -> observationsResult.setValue(observations)
        is Result.Failure -> observationsResult.setValue(null)
    }
}
