/*
 * Splits the super series at position back into separate items on Dispatchers.IO, then stores the
 * list and reprocesses.
 */
package workout.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.undoSuperSerie(position: Int) {
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.ungroupSuperSerie(
            position,
            workoutItems
        )
    }
    processWorkout(false, false)
}
