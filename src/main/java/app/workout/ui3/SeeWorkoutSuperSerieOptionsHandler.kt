/*
 * Handles a choice from a super serie's options sheet. After starting the sheet hide, it reads the
 * super serie from actionState and routes the action: validate completes all its exercises, undo
 * and delete act by its order, edit and cancel set dialog states, and add and reorder hand it to
 * screen callbacks. Delete checks for integrated exercises first and picks between two deletion
 * paths.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.edit.EditSuperSetConfig
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout2.WorkoutEvent
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import app.workout.viewmodel.WorkoutViewModel
import app.workout.viewmodel.deleteSuperserieWithIntegration
/**
 * Handles a choice from the super serie options sheet, always acting on the super serie held in
 * actionState.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SeeWorkoutSuperSerieOptionsHandler(
    private val scope: CoroutineScope,
    private val onSuperSerieEdit: (
        superSerieItem: WorkoutSuperSerieItem,
        oldExercise: WorkoutExerciseItem?
    ) -> Unit,
    private val onSuperSerieSelected: (superSerieItem: WorkoutSuperSerieItem) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val sheetState: ModalBottomSheetState,
    private val actionState: MutableState<WorkoutEvent?>,
    private val exerciseDialogState: MutableState<EditSuperSetConfig>,
    private val superSerieOptionsState: MutableState<WorkoutSelection?>
) : (WorkoutAction) -> Unit {
    override fun invoke(action: WorkoutAction) {
        // The sheet hide is launched first and is not awaited, so the action below runs at once.
        scope.launch {
            SeeWorkoutStateCoroutine(sheetState)(this)
        }
        // actionState is read once, so every branch works on the same super serie even if the
        // state changes later.
        val superSerieEvent = actionState.value
        // Requires the sheet state to be SuperSerieEvent; any other state throws
        // ClassCastException before the action is handled.
        val superSerie = (superSerieEvent as WorkoutEvent.SuperSerieEvent).superSerie
        // Actions not listed, such as REPLACE, do nothing beyond the sheet hide.
        when (action) {
            // A null old exercise means a new exercise is added, not an existing one replaced.
            WorkoutAction.ADD_EXERCISE -> onSuperSerieEdit(superSerie, null)
            WorkoutAction.VALIDATE -> {
                // Marks every exercise in the super serie COMPLETED, with no cancellation reason.
                viewModel.updateAllExerciseStateInSuperSerie(
                    superSerie = superSerie,
                    newStateExercise = StateExercise.COMPLETED,
                    reasonCancellation = null
                )
            }

            WorkoutAction.UNDO -> {
                // The order is read before launching so the coroutine uses the value at the time
                // of the tap.
                val order = superSerie.order
                viewModel.viewModelScope.launch {
                    // Launched on the view model's scope, so the undo keeps running even if the
                    // composition behind [scope] is gone.
                    viewModel.undoItem(order)
                }
            }

            // Reorder hands over only the super serie, with no exercise.
            WorkoutAction.REORDER -> onSuperSerieSelected(superSerie)

            // Opens the edit dialog filled with the super serie's current order, name, series
            // count and rest time.
            WorkoutAction.EDIT -> exerciseDialogState.value =
                EditSuperSetConfig(
                    show = true,
                    position = superSerie.order,
                    name = superSerie.name,
                    rounds = superSerie.numberOfSeries,
                    restTime = superSerie.restTime
                )

            // Unlike the exercise handler's IndexSelection, this selection carries the whole super
            // serie object.
            WorkoutAction.CANCEL -> superSerieOptionsState.value =
                WorkoutSelection.SuperSerieSelection(superSerie)

            WorkoutAction.DELETE -> {
                // A super serie with exercises of a machine integration asks first (the delete alert);
                // others are removed by order at once.
                if (viewModel.superSerieHasIntegrated(superSerie)) {
                    // Takes the view model as an argument, because it is a top-level function
                    // rather than a member.
                    deleteSuperserieWithIntegration(viewModel, superSerie = superSerie)
                } else {
                    // Deletion by order here matches the exercise handler's deleteItem call for
                    // non-integrated exercises.
                    viewModel.deleteItem(superSerie.order)
                }
            }

            else -> {}
        }
    }
}
