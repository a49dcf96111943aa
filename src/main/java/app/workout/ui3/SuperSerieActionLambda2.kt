package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.edit.EditSuperSetConfig
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.ElementsToSheetModalOptions
import app.workout2.WorkoutAction
import app.workout2.WorkoutSelection
import viewmodels.WorkoutViewModel
/**
 * Handles a choice from the super serie options sheet, always acting on the super serie held in
 * actionState.
 */
internal class SuperSerieActionLambda2(
    private val scope: CoroutineScope,
    private val onSuperSerieEdit: (
        superSerieItem: WorkoutSuperSerieItem,
        oldExercise: WorkoutExerciseItem?
    ) -> Unit,
    private val onSuperSerieSelected: (superSerieItem: WorkoutSuperSerieItem) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val snackbarHostState: p3_2,
    private val actionState: MutableState<ElementsToSheetModalOptions>,
    private val exerciseDialogState: MutableState<EditSuperSetConfig>,
    private val superSerieOptionsState: MutableState<WorkoutSelection>
) : (WorkoutAction) -> Unit {
    override fun invoke(action: WorkoutAction) {
        // The snackbar is launched first and is not awaited, so the action below runs at once.
        scope.launch {
            ShowSnackbarSuspendLambda(snackbarHostState)
        }
        val superSerieEvent = actionState.value
        // Requires the sheet state to be SuperSerieOptionsMenu; any other state throws
        // ClassCastException before the action is handled.
        val superSerie = (superSerieEvent as ElementsToSheetModalOptions.SuperSerieOptionsMenu).superSerie
        when (action) {
            // A null old exercise means a new exercise is added, not an existing one replaced.
            WorkoutAction.AddExerciseToSuperSerie -> onSuperSerieEdit(superSerie, null)
            WorkoutAction.CheckSuperSerie -> {
                // Marks every exercise in the super serie COMPLETED; a null order applies it to
                // all of them.
                viewModel.updateAllExerciseStateInSuperSerie(
                    superSerie = superSerie,
                    newStateExercise = StateExercise.COMPLETED,
                    order = null
                )
            }

            WorkoutAction.UndoSuperSerie -> {
                // The order is read before launching so the coroutine uses the value at the time
                // of the tap.
                val order = superSerie.order
                viewModel.viewModelScope.launch {
                    viewModel.undoItem(order)
                }
            }

            WorkoutAction.MoveSuperSerie -> onSuperSerieSelected(superSerie)

            // Opens the edit dialog filled with the super serie's current order, name, series
            // count and rest time.
            WorkoutAction.ChangeOrder -> exerciseDialogState.value =
                EditSuperSetConfig(
                    isOpen = true,
                    order = superSerie.order,
                    name = superSerie.name,
                    numberOfSeries = superSerie.numberOfSeries,
                    restTime = superSerie.restTime
                )

            WorkoutAction.ShowChangesSuperSerieDialog -> superSerieOptionsState.value =
                WorkoutSelection.SuperSerieSelection(superSerie)

            WorkoutAction.Delete -> {
                // A super serie with non-integrated exercises goes through the suspending delete;
                // others are removed by order at once.
                if (viewModel.superSerieHasNonIntegrated(superSerie)) {
                    viewModel.viewModelScope.launch {
                        app.workout.viewmodel.DeleteSuperserieWithIntegration(superSerie = superSerie)
                    }
                } else {
                    viewModel.deleteItem(superSerie.order)
                }
            }

            else -> {}
        }
    }
}
