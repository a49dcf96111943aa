package app.workout.viewmodel

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

/**
 * Replaces the local items with the reordered data from the DTO, then keeps and shows them.
 */
suspend fun updateReorderedWorkout(viewModel: WorkoutViewModel, workoutDto: WorkoutDataDto) {
    // Shows loading while the new items are applied; the refresh clears it.
    viewModel.validationState.value = StateWorkoutUI(loading = true)
    val workouts = workoutDto.toWorkoutUiData().details
    viewModel.setWorkoutItems(workouts)
    viewModel.processWorkout(false, false)
}
