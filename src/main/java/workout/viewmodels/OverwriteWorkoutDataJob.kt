/*
 * Publishes an integration event state with every boolean false except the last, then hands the
 * exercise items and the append flag to the view model's update.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class OverwriteWorkoutDataJob(private val viewModel: CreateNewWorkoutViewModel, private val items: List<WorkoutExerciseItem>, private val shouldAppend: Boolean) {
    suspend operator fun invoke() {
        viewModel.mutableEventState.value = CreateNewWorkoutViewModel.IntegrationEventState(8191, null, null, false, false, false, false, false, false, false, false, false, false, true)
        viewModel.updateIntegrationExercises(items, shouldAppend)
    }
}
