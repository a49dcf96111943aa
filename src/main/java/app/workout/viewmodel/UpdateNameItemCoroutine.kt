/*
 * Renames the items at a given order through renameItemsByOrder off the main thread, then stores
 * the list and reprocesses the workout.
 */
package app.workout.viewmodel

import workout.list2.renameItemsByOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkoutViewModel.updateNameItemCoroutine(name: String, order: Int) {
    val list = withContext(Dispatchers.IO) {
        renameItemsByOrder(order, workoutItems, name)
    }

    setWorkoutItems(list)
    processWorkout(false, false)
}
