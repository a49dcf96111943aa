/*
 * Adds a titled block to the workout items on the IO dispatcher, stores the returned list, then
 * reprocesses the workout.
 */
package workout.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.createNewBlock(blockTitle: String) {
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.addBlock(blockTitle, workoutItems)
    }
    processWorkout(false, false)
}
