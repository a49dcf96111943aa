package app.workout.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renames by order, so every item the helper matches on that order is affected.
 */
suspend fun WorkoutViewModel.updateNameItemCoroutine(name: String, order: Int) {
    val list = withContext(Dispatchers.IO) {
        workoutListHelper.renameItemsByOrder(order, workoutItems, name)
    }

    setWorkoutItems(list)
    updateWorkoutState(false, false)
}
