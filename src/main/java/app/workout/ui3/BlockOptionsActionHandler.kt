/*
 * Builds the handler for actions chosen from a block's options. Each call launches
 * showDrawerCoroutine on the scope and reads the block from the current options event. Depending
 * on the action's ordinal, it then deletes the block by its order or opens the rename dialog.
 */
package app.workout.ui3

import app.workout.edit.BlockEditConfig
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.CreateNewWorkoutViewModel

private fun BlockOptionsActionHandler(
    scope: CoroutineScope,
    sheetViewModel: CreateNewWorkoutViewModel,
    snackbarState: f0.p3_2,
    optionsState: androidx.compose.runtime.MutableState<WorkoutEvent>,
    renameDialogState: androidx.compose.runtime.MutableState<BlockEditConfig?>
): (WorkoutAction) -> Unit = { action ->
    scope.launch(block = showDrawerCoroutine(snackbarState))
    val event = optionsState.value as WorkoutEvent.BlockEvent
    val block = event.block
    when (action.ordinal) {
        // Ordinals other than 8 and 12 do nothing beyond the coroutine launched above.
        8 -> sheetViewModel.deleteItem(block.order)
        12 -> {
            renameDialogState.value = BlockEditConfig(block.order, name = event.block.name, visible = true, isRename = true)
        }
    }
}
