/*
 * Applies an edited name, lap count and rest time, using position as the selected order. It then
 * stores the new items and refreshes the workout data.
 */
package app.workout.viewmodel

import app.workout.edit.EditSuperSerieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.list2.updateSuperSerie

/**
 * Edit the superserie name, rest time or laps
 */
suspend fun editSuperSerie(viewModel: WorkoutViewModel, request: EditSuperSerieResult, position: Int) {
    // The update runs on the Default dispatcher. Its result is stored only after it returns to the
    // caller's context.
    val workoutWithNewData = withContext(Dispatchers.Default) {
        updateSuperSerie(
            selectedOrder = position,
            name = request.name,
            laps = request.numLaps,
            restTime = request.restTime,
            workoutItems = viewModel.workoutItems
        )
    }

    viewModel.setWorkoutItems(workoutWithNewData)
    viewModel.refreshWorkoutData(restartView = false, hasPreviousHistory = false)
}
