/*
 * Handles a choice from the workout-level options sheet. After starting the sheet hide, each
 * action either calls back to the screen (add exercise, save training, reorder), opens the block
 * dialog, or publishes an ActionsInWorkout that starts a multi-selection mode. The MutableStates
 * belong to the caller, which reads them to show dialogs or switch modes.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.edit.BlockEditConfig
import app.workout.viewmodel.WorkoutViewModel
import androidx.compose.material.ExperimentalMaterialApi
import app.workout2.WorkoutAction
import workout.viewmodels.ActionsInWorkout
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

/**
 * Implements the function type so an instance can be passed straight wherever a WorkoutAction
 * callback is expected; unlisted actions only close the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SeeWorkoutOptionsHandler(
    private val scope: CoroutineScope,
    private val onExerciseClick: (WorkoutExerciseItem?) -> Unit,
    private val onWorkoutFetched: (WorkoutDataDto) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val sheetState: ModalBottomSheetState,
    private val blockDialogState: MutableState<BlockEditConfig>,
    private val actionState: MutableState<ActionsInWorkout?>,
    private val onNavigate: (String) -> Unit
) : (WorkoutAction) -> Unit {

    /**
     * Every action first hides the sheet in a coroutine; the branch below runs straight away
     * without waiting for the hide to finish.
     */
    override fun invoke(action: WorkoutAction) {
        scope.launch { sheetState.hide() }

        // Every branch finishes synchronously; none launches its own coroutine.
        when (action) {
            WorkoutAction.ADD_EXERCISE -> {
                // A null exercise stands for adding a new exercise rather than opening an existing
                // one.
                onExerciseClick(null)
            }
            WorkoutAction.CREATE_BLOCK -> {
                // A new BlockEditConfig is assigned so readers of blockDialogState recompose with
                // it.
                blockDialogState.value = BlockEditConfig(true)
            }
            WorkoutAction.VALIDATE_MULTIPLE -> {
                // The multi-selection actions publish an empty list; setting actionState to a new
                // instance is what signals the observer, even when the same action repeats.
                actionState.value = ActionsInWorkout(WorkoutAction.VALIDATE_MULTIPLE, listOf())
            }
            WorkoutAction.CANCEL_MULTIPLE -> {
                // Cancel, delete and super series creation follow the same pattern as validate,
                // differing only in the action carried.
                actionState.value = ActionsInWorkout(WorkoutAction.CANCEL_MULTIPLE, listOf())
            }
            WorkoutAction.DELETE_MULTIPLE -> {
                actionState.value = ActionsInWorkout(WorkoutAction.DELETE_MULTIPLE, listOf())
            }
            WorkoutAction.SAVE_TRAINING -> {
                // The workout id is read at tap time and passed as the only navigation argument.
                onNavigate(viewModel.workoutId)
            }
            WorkoutAction.CREATE_SUPER_SERIES -> {
                actionState.value = ActionsInWorkout(WorkoutAction.CREATE_SUPER_SERIES, listOf())
            }
            WorkoutAction.REORDER -> {
                // The reorder screen's payload is built synchronously from the view model's current state at
                // the moment of the tap.
                val workout: WorkoutDataDto = viewModel.buildWorkoutDataDto()
                // The DTO goes straight to the caller; the handler keeps no reference to it.
                onWorkoutFetched(workout)
            }
            else -> {}
        }
    }
}
