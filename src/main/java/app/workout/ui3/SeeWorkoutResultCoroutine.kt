/*
 * Passes the pending delete action, if the observed state holds one, to the view model, then
 * closes the delete dialog either way.
 */
package app.workout.ui3

import app.workout.viewmodel.WorkoutViewModel
import app.workout.viewmodel.StateWorkoutIntegrationEvent
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SeeWorkoutResultCoroutine(
    private val viewModel: WorkoutViewModel,
    private val resultState: State<StateWorkoutIntegrationEvent>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once here, so later changes don't reach this run.
        val deleteAction = resultState.value.deleteAction

        if (deleteAction != null) {
            viewModel.handleDeleteAction(deleteAction)
        }
        viewModel.closeShowDialogDelete()
    }
}
