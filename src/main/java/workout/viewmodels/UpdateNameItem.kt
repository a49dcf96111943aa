/*
 * Renames the item at the given order within workoutItems on the Default dispatcher. It then
 * reprocesses the workout with both reorder-view navigation flags turned off.
 */
package workout.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.list2.renameItemsByOrder

internal suspend fun CreateNewWorkoutViewModel.updateNameItem(
    name: String,
    position: Int
) {
    workoutItems = withContext(Dispatchers.Default) {
        workout.list2.renameItemsByOrder(
            order = position,
            items = workoutItems,
            name = name,
        )
    }
    processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
}
