package app.workout.ui3

import app.workout.edit.BlockEditConfig
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodels.WorkoutViewModel
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent

/**
 * Handles sheet actions for the block held in the options state; only DESTROY and EDIT do
 * anything.
 */
internal class BlockActionHandler(
    private val scope: CoroutineScope,
    private val viewModel: WorkoutViewModel,
    private val sheetState: f0.p3_2,
    private val optionsState: l0.j1_2<WorkoutEvent>,
    private val blockDialogState: l0.j1_2<BlockEditConfig>,
) : Lambda<Unit>(1), Function1<WorkoutAction, Unit> {

    override fun invoke(p1: WorkoutAction) {
        scope.launch {
            SeeWorkoutStateCoroutine(
                sheetState = sheetState
            )()
        }
        // Throws ClassCastException unless the options state currently holds a BlockEvent.
        val block = (optionsState.value as WorkoutEvent.BlockEvent).block
        when (p1) {
            WorkoutAction.DESTROY -> viewModel.deleteBlock(block.order)
            // isEditing is true because this dialog edits an existing block rather than creating
            // one.
            WorkoutAction.EDIT -> blockDialogState.value = BlockEditConfig(
                block.order,
                block.name,
                showDialog = true,
                isEditing = true
            )

            else -> {

            }
        }
    }
}
