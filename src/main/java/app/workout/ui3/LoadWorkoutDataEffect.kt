/*
 * Applies the pending edit target from the UI state to the view model when one is present, then
 * loads the workout in either case.
 */
package app.workout.ui3

import app.workout.viewmodel.StateWorkoutIntegrationEvent
import app.workout.viewmodel.WorkoutViewModel

internal class LoadWorkoutDataEffect(
    private val viewModel: WorkoutViewModel,
    private val uiState: l0.z2<StateWorkoutIntegrationEvent>,
) {
    suspend operator fun invoke() {
        val target = uiState.value.editTarget
        target?.let { target ->
            viewModel.applyEditTarget(target)
        }
        viewModel.loadWorkout()
    }
}
