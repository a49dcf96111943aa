/*
 * Reacts to an action picked from the options sheet for a workout block. It first launches
 * SeeWorkoutStateCoroutine on the sheet state in the given scope, then reads the block from the
 * options state. It either deletes the block through the view model by its order or opens the
 * block edit dialog by writing a new config into the dialog state.
 */
package app.workout.ui3

import app.workout.edit.BlockEditConfig
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.viewmodel.WorkoutViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent

/**
 * Handles sheet actions for the block held in the options state; only DELETE and EDIT do
 * anything.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BlockActionHandler(
    private val scope: CoroutineScope,
    private val viewModel: WorkoutViewModel,
    private val sheetState: ModalBottomSheetState,
    private val optionsState: MutableState<WorkoutEvent?>,
    private val blockDialogState: MutableState<BlockEditConfig>,
) : Lambda<Unit>(1), Function1<WorkoutAction, Unit> {

    override fun invoke(action: WorkoutAction) {
        scope.launch {
            SeeWorkoutStateCoroutine(
                state = sheetState
            )(this)
        }
        // The cast requires the options state to hold a BlockEvent; a null or other event throws
        // here, after the sheet coroutine has already been launched.
        val block = (optionsState.value as WorkoutEvent.BlockEvent).block
        when (action) {
            WorkoutAction.DELETE -> viewModel.deleteItem(block.order)
            WorkoutAction.EDIT -> blockDialogState.value = BlockEditConfig(
                index = block.order,
                name = block.name,
                show = true,
                isEdit = true
            )

            else -> {

            }
        }
    }
}
