/*
 * Builds a no-argument handler with two paths. With no action pending, it sets emptyState if the
 * workout still has pending exercises and shows the dialog otherwise. A pending ActionsInWorkout
 * is dispatched to the view model or turned into a selection. Deletions that touch integrated
 * exercises are launched in a coroutine. After any pending action is handled, it is cleared.
 */
package app.workout.ui3

import app.workout.viewmodel.WorkoutViewModel
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import kotlinx.coroutines.launch
import workout.list2.hasPendingExercises
import workout.viewmodels.ActionsInWorkout

private fun WorkoutActionHandler2(
    workoutViewModel: WorkoutViewModel,
    actionState: androidx.compose.runtime.MutableState<ActionsInWorkout?>,
    emptyState: androidx.compose.runtime.MutableState<Boolean>,
    dialogState: androidx.compose.runtime.MutableState<Boolean>,
    superSeriesName: String,
    selectionState: androidx.compose.runtime.MutableState<WorkoutSelection?>
): () -> Unit = handler@{
    val selectedAction = readWorkoutAction(actionState)
    if (selectedAction == null) {
        val it = workoutViewModel.workoutItems
        if (hasPendingExercises(it)) {
            emptyState.value = true
        } else {
            setDialogVisible(dialogState, true)
        }
    } else {
        // The pending action is read again from actionState; if it is null here, the handler
        // returns early and skips the reset below.
        val actionsEvent = actionState.value ?: return@handler
        val actionType = actionsEvent.action
        when (actionType) {
            // Deletions of integrated exercises run in a coroutine; others are dispatched
            // immediately.
            WorkoutAction.DELETE_MULTIPLE -> if (workoutViewModel.hasIntegratedExercises(actionsEvent.items)) {
                // The handler only launches the deletion, so it goes on to clear actionState
                // without waiting for the deletion to finish.
                androidx.compose.ui.platform.k2_2.O(workoutViewModel).launch(
                    block = deleteItemsWithIntegration(workoutViewModel, actionsEvent.items)
                )
            } else {
                // Each dispatch sends a copy of the event. Only CREATE_SUPER_SERIES passes a name;
                // every other dispatch passes null.
                workoutViewModel.dispatchExerciseAction(
                    actionsEvent.copy(),
                    null
                )
            }
            // SELECT dispatches nothing; it stores the event's items as the current
            // ItemsSelection.
            WorkoutAction.SELECT -> selectionState.value = WorkoutSelection.ItemsSelection(actionsEvent.items)
            WorkoutAction.CREATE_SUPER_SERIES -> workoutViewModel.dispatchExerciseAction(
                actionsEvent.copy(),
                superSeriesName
            )
            else -> workoutViewModel.dispatchExerciseAction(
                actionsEvent.copy(),
                null
            )
        }
        // Reached after every branch of the when, so the next call takes the no-action path unless
        // a new action is set.
        actionState.value = null
    }
}
