/*
 * Wraps the given workout items in one ItemsEditTarget and posts it to the view model's event
 * state with updateModeOnAll set to true.
 */
package workout.viewmodels

import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

internal class DeleteItemsJob(
    private val viewModel: CreateNewWorkoutViewModel,
    private val items: List<WorkoutItem>
) {
    fun run() {
        val action = WorkoutEditTarget.ItemsEditTarget(items = items)
        viewModel.mutableEventState.value = CreateNewWorkoutViewModel.IntegrationEventState(
            performingAction = action,
            updateModeOnAll = true
        )
    }
}
