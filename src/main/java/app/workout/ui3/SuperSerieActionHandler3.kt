/*
 * Handles a menu action chosen for a super serie. Each call first launches
 * BookingWorkoutSuspendTask with the sheet state, then reads the super serie from the options menu
 * state and dispatches on the action: callbacks for add and delete, view model calls for state,
 * undo and progress removal, and state writes that open the move sheet or the edit dialog. Actions
 * not listed are ignored.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.edit.EditSuperSetConfig
import app.workout.viewmodel.DeleteSuperserieWithIntegration
import app.workout.viewmodel.UndoSuperSerieCoroutine
import app.workout.viewmodel.WorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SuperSerieActionHandler3(
    private val scope: CoroutineScope,
    private val onOptionSelected: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    private val onRemove: (WorkoutSuperSerieItem) -> Unit,
    private val screenModel: WorkoutViewModel,
    private val sheetState: p3_2,
    private val optionsMenu: MutableState<ElementsToSheetModalOptions?>,
    private val editState: MutableState<EditSuperSetConfig?>,
    private val selectedSheet: MutableState<WorkoutSelection?>
) : (WorkoutAction) -> Unit {
    override fun invoke(action: WorkoutAction) {
        // The launch is not awaited, so the action below runs while the task is still pending.
        scope.launch(block = BookingWorkoutSuspendTask(sheetState))
        // The menu state must hold a SuperSerieOptionsMenu here; null or any other option makes
        // the cast throw.
        val superSerie = (optionsMenu.value as ElementsToSheetModalOptions.SuperSerieOptionsMenu).superSerie
        when (action) {
            WorkoutAction.ADD_EXERCISE_SUPER_SERIES -> onOptionSelected(superSerie, null)
            WorkoutAction.DELETE -> onRemove(superSerie)
            // Asks the view model to set the exercises in the super serie to COMPLETED, with
            // updateSuperSerieState null.
            WorkoutAction.TURN_OFF_ALL_EXERCISES -> screenModel.updateAllExerciseStateInSuperSerie(
                item = superSerie,
                newState = StateExercise.COMPLETED,
                updateSuperSerieState = null
            )
            WorkoutAction.SHOW_BOTTOM_SHEET_MOVE_SUPERSERIE -> selectedSheet.value =
                WorkoutSelection.SuperSerieSelection(superSerie)
            // Undo is launched in the view model's scope rather than the handler's scope,
            // identified by the super serie's order.
            WorkoutAction.UNDO -> screenModel.viewModelScope.launch(
                block = UndoSuperSerieCoroutine(
                    viewModel = screenModel,
                    order = superSerie.order
                )
            )
            // The dialog config uses order as workoutSuperSerieId and passes the name by position
            // as the third argument.
            WorkoutAction.EDIT_SUPERSERIE -> editState.value = EditSuperSetConfig(
                openDialog = true,
                workoutSuperSerieId = superSerie.order,
                superSerie.name,
                numberOfSeries = superSerie.numberOfSeries,
                restTime = superSerie.restTime
            )
            WorkoutAction.DELETE_ALL_PROGRESS_IN_EXERCISE -> {
                // The result of superSerieHasIntegrated decides between
                // the integration-aware delete and a direct deleteItem by order.
                val hasIntegrated = screenModel.superSerieHasIntegrated(superSerie)
                if (hasIntegrated) {
                    screenModel.viewModelScope.launch(
                        block = DeleteSuperserieWithIntegration(
                            viewModel = screenModel,
                            superSerie = superSerie
                        )
                    )
                } else {
                    // Without integration, removal goes straight to deleteItem with the order, and
                    // no coroutine is launched.
                    screenModel.deleteItem(superSerie.order)
                }
            }
            else -> Unit
        }
    }
}
