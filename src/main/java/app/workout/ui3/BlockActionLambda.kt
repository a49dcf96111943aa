/*
 * Handles a choice made in a block's options sheet: it starts hiding the sheet, reads the block
 * from the sheet state, then opens the edit dialog or deletes the block.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout.edit.BlockEditConfig
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.ElementsToSheetModalOptions
import app.workout2.WorkoutAction
import app.workout.viewmodel.WorkoutViewModel

internal class BlockActionLambda(
    private val scope: CoroutineScope,
    private val viewModel: WorkoutViewModel,
    private val snackbarHostState: p3_2,
    private val actionState: MutableState<ElementsToSheetModalOptions>,
    private val blockDialogState: MutableState<BlockEditConfig>,
) : (WorkoutAction) -> Unit {
    override fun invoke(action: WorkoutAction) {
        // Not awaited, so the action below runs while the sheet is still hiding.
        scope.launch {
            ShowSnackbarSuspendLambda(snackbarHostState)
        }
        val blockEvent = actionState.value
        // The sheet state must hold a block options menu here, or this cast throws.
        val block = (blockEvent as ElementsToSheetModalOptions.BlockOptionsMenu).block
        when (action) {
            WorkoutAction.ChangeOrder -> {
                blockDialogState.value = BlockEditConfig(
                    visible = true,
                    isEdition = true,
                    order = block.order,
                    name = block.name
                )
            }

            WorkoutAction.Delete -> viewModel.deleteItem(block.order)

            else -> {}
        }
    }
}
