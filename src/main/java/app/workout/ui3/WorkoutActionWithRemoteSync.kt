/*
 * Runs when the workout's action is triggered. With no multi-item action pending, it either passes
 * the workout id to selfAssignedWorkout when useRemoteSync is set, or checks for pending exercises
 * before finishing the session. A pending ActionsInWorkout is handled by its action type and then
 * cleared from actionState. CREATE_SUPER_SERIES is the only dispatch that carries superSeriesName.
 */
package app.workout.ui3

import app.workout.previoustraining.ReassignWorkoutViewModel
import app.workout.viewmodel.deleteItemsWithIntegration
import app.workout.viewmodel.WorkoutViewModel
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import kotlinx.coroutines.launch
import workout.list2.hasPendingExercises
import workout.viewmodels.ActionsInWorkout

internal class WorkoutActionWithRemoteSync(
    private val useRemoteSync: Boolean,
    private val viewModel: ReassignWorkoutViewModel,
    private val workoutViewModel: WorkoutViewModel,
    private val actionState: androidx.compose.runtime.MutableState<ActionsInWorkout?>,
    private val showNotValidatedDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val showRateDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val superSeriesName: String,
    private val selectionState: androidx.compose.runtime.MutableState<WorkoutSelection?>
) : Function0<Unit> {
    override fun invoke() {
        val selectedAction = actionState.value
        if (selectedAction == null) {
            // In remote-sync mode, neither the pending-exercise check nor finishSession runs.
            if (useRemoteSync) {
                val programmedWorkoutId = workoutViewModel.workoutId
                viewModel.selfAssignedWorkout(programmedWorkoutId)
            } else {
                // Any pending exercise shows the not-validated dialog instead of finishing the
                // session.
                if (hasPendingExercises(workoutViewModel.workoutItems)) {
                    showNotValidatedDialog.value = true
                } else {
                    // finishSession receives a RefreshAndShowRateDialog built from the view model
                    // and the showRateDialog state.
                    workoutViewModel.finishSession(RefreshAndShowRateDialog(workoutViewModel, showRateDialog))
                }
            }
        } else {
            // The pending action is read again; a null value returns early and leaves actionState
            // untouched.
            val actionsEvent = actionState.value ?: return
            when (actionsEvent.action) {
                // CANCEL_MULTIPLE dispatches nothing and stores the event's items as an
                // ItemsSelection.
                WorkoutAction.CANCEL_MULTIPLE -> selectionState.value = WorkoutSelection.ItemsSelection(actionsEvent.items)
                WorkoutAction.DELETE_MULTIPLE -> {
                    // Deletions that touch integrated exercises go through a coroutine; all
                    // others dispatch synchronously.
                    if (workoutViewModel.hasIntegratedExercises(actionsEvent.items)) {
                        // The view model and the event's items are passed as they are; the event
                        // itself is not dispatched on this path.
                        deleteItemsWithIntegration(workoutViewModel, actionsEvent.items)
                    } else {
                        // Copies of the event are dispatched, and a null name is passed for every
                        // action except CREATE_SUPER_SERIES.
                        workoutViewModel.dispatchExerciseAction(
                            actionsEvent.copy(),
                            null
                        )
                    }
                }
                WorkoutAction.CREATE_SUPER_SERIES -> workoutViewModel.dispatchExerciseAction(
                    actionsEvent.copy(),
                    superSeriesName
                )
                else -> workoutViewModel.dispatchExerciseAction(
                    actionsEvent.copy(),
                    null
                )
            }
            // Cleared after every handled action, so the next invocation takes the no-action path
            // unless a new action is set.
            actionState.value = null
        }
    }
}
