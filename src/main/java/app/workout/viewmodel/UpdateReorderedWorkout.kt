package app.workout.viewmodel

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

/**
 * Replaces the local items with the reordered data from the DTO before refreshing, without
 * restarting the view.
 */
suspend fun updateReorderedWorkout(viewModel: WorkoutViewModel, workoutDto: WorkoutDataDto) {
    // Shows loading while the new items are applied; the refresh is expected to clear it.
    viewModel.validationState.value = StateWorkoutUI(isLoading = true)
    val workouts = workoutDto.toWorkoutUiData().details
    viewModel.setWorkoutItems(workouts)
    viewModel.refreshWorkoutData(restartView = false, hasPreviousHistory = false)
}
