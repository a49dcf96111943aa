package app.workout.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.list2.addBlock

/**
 * Adds a new block with the given name to the workout items
 */
suspend fun createNewBlock(viewModel: WorkoutViewModel, blockName: String) {
    // Builds the new list off the main thread, then stores it and refreshes without restarting the
    // view.
    val workoutWithNewData = withContext(Dispatchers.Default) {
        addBlock(blockName, viewModel.workoutItems)
    }
    viewModel.setWorkoutItems(workoutWithNewData)
    viewModel.processWorkout(false, false)
}
