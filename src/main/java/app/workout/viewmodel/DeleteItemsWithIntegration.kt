/*
 * Wraps the items in an edit target and publishes it with the flag that opens the delete-exercise
 * dialog. Nothing is removed here.
 */
package app.workout.viewmodel

import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

fun deleteItemsWithIntegration(viewModel: WorkoutViewModel, items: List<WorkoutItem>) {
    val itemsTarget = WorkoutEditTarget.ItemsEditTarget(items)
    viewModel.uiState.value = StateWorkoutIntegrationEvent(
        deleteWorkoutIntegrationActions = itemsTarget,
        showDialogDeleteExerciseIntegration = true
    )
}
