/*
 * Applies an edited super-serie's title, laps and rest to the workout items on the IO dispatcher,
 * then reprocesses the workout; a null title becomes an empty string.
 */
package workout.viewmodels

import app.workout.edit.EditSuperSerieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.editSuperSerie(superSerie: EditSuperSerieResult, seriesNumber: Int) {
    workoutItems = withContext(Dispatchers.IO) { workout.list2.updateSuperSerie(seriesNumber, superSerie.title ?: "", superSerie.laps, superSerie.rest, workoutItems) }
    processWorkout(false, false)
}
