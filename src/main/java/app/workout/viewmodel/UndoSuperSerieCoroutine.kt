/*
 * Ungroups the super-serie at index on the IO dispatcher and replaces workoutItems with the
 * returned list. It then calls processWorkout with both flags false.
 */
package app.workout.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UndoSuperSerieCoroutine(
    private val viewModel: WorkoutViewModel,
    private val index: Int
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            viewModel.manager.ungroupSuperSerie(index, viewModel.workoutItems)
        }
        viewModel.setWorkoutItems(response)
        viewModel.processWorkout(false, false)
    }
}
