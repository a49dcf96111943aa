/*
 * Replaces the view model's workout items with details mapped from the DTO, then suspends while
 * reprocessing the workout without opening either reorder view.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

internal class UpdateReorderedWorkoutJob(
    private val viewModel: CreateNewWorkoutViewModel,
    private val dto: WorkoutDataDto
) {
    suspend fun run() {
        viewModel.workoutItems = dto.toWorkoutUiData().details
        viewModel.processWorkout(
            goToReorderWorkoutView = false,
            goToReorderSuperSerieView = false
        )
    }
}
