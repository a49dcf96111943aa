/*
 * Builds an edit target for a single exercise and posts it to the view model's mutable event state
 * as an IntegrationEventState with updateModeOnAll set to true.
 */
package workout.viewmodels

import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class DeleteExerciseJob(
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem?,
    private val exerciseItem: WorkoutExerciseItem
) {
    fun run() {
        // When a super-serie item is given, the target also carries it. When it is null, the elvis
        // falls through to the plain ExerciseEditTarget.
        val action = superSerieItem?.let {
            WorkoutEditTarget.ExerciseSuperSerieEditTarget(
                exercise = exerciseItem,
                superSerieItem = it
            )
        } ?: run {
            WorkoutEditTarget.ExerciseEditTarget(
                exercise = exerciseItem
            )
        }
        viewModel.mutableEventState.value = CreateNewWorkoutViewModel.IntegrationEventState(
            performingAction = action,
            updateModeOnAll = true
        )
    }
}
