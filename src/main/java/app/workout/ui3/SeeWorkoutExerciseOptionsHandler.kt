/*
 * Handles a choice from an exercise's options sheet. Each call starts hiding the sheet, reads the
 * exercise out of the options menu state, and maps the WorkoutAction to a view-model call, a
 * screen callback or a dialog state change. Validate and clone-load run on the view model's scope,
 * while replace, details, delete and cancel take effect before invoke returns. The options menu
 * state is shared with the caller, which must have set it to an ExerciseEvent beforehand.
 */
package app.workout.ui3

import androidx.lifecycle.viewModelScope
import app.workout.viewmodel.prepareCloneLoadCoroutine
import app.workout.viewmodel.WorkoutViewModel
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import app.workout2.WorkoutSelection
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import app.workout.viewmodel.updateExerciseStateCoroutine
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/** Handles exercise-specific actions (complete, edit, delete, etc.) dispatched from an exercise. */
@OptIn(ExperimentalMaterialApi::class)
class SeeWorkoutExerciseOptionsHandler(
    private val scope: CoroutineScope,
    private val onSuperSeriesSelected: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val optionsMenuState: MutableState<WorkoutEvent?>,
    private val orderDialogState: MutableState<WorkoutSelection?>,
    private val onBlockSuperSerieSelected: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) : (WorkoutAction) -> Unit {
    /**
     * Every action, including ones that fall through to else, first hides the options sheet.
     */
    override fun invoke(action: WorkoutAction) {
        // The hide runs in [scope] and is not awaited, so the chosen action takes effect while the
        // sheet may still be closing.
        scope.launch {
            SeeWorkoutLoadCoroutine2(sheetState)(this)
        }
        // Unchecked cast: this throws unless the options menu currently holds an ExerciseEvent, so
        // the handler should only be invoked while an exercise menu is open.
        val exercise = (optionsMenuState.value as WorkoutEvent.ExerciseEvent).exercise
        // Unlisted actions do nothing beyond the hide already started.
        when (action) {
            WorkoutAction.VALIDATE -> {
                viewModel.viewModelScope.launch {
                    // The exercise is picked out by its order rather than by an id, and no extra
                    // content is sent with the completed state.
                    viewModel.updateExerciseStateCoroutine(
                        state = StateExercise.COMPLETED,
                        order = exercise.order,
                        cancellationReason = null
                    )
                }
            }

            // Replace hands the whole exercise item back to the caller.
            WorkoutAction.REPLACE -> onExerciseSelected(exercise)
            // Only exercises whose platform is N0T_INTEGRATION are deleted outright; every other
            // platform goes to askDeleteIntegratedExercise with a null super serie instead.
            WorkoutAction.DELETE -> if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) viewModel.deleteItem(
                exercise.order
            ) else viewModel.askDeleteIntegratedExercise(exercise, null)

            // Setting this state opens the cancel-reason dialog for the exercise at this order.
            WorkoutAction.CANCEL -> orderDialogState.value =
                WorkoutSelection.IndexSelection(exercise.order)

            // A standalone exercise's details open with no super serie.
            WorkoutAction.SHOW_DETAILS -> onSuperSeriesSelected(exercise, null)
            // The clone's result comes back through onResult rather than as a return value.
            WorkoutAction.CLONE_LOAD_OTHER_EXERCISE -> {
                // Hands the clone's pair on to [onBlockSuperSerieSelected] with no super serie.
                val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit =
                    SuperSerieNullResultLambda(onBlockSuperSerieSelected)
                // Wrapping the call in a lambda delays it until the launched coroutine runs it.
                val coroutine = { viewModel.prepareCloneLoadCoroutine(exercise, onResult) }
                // Runs on the view model's scope, not [scope], so the clone keeps going even if
                // the composition that supplied [scope] goes away.
                viewModel.viewModelScope.launch {
                    coroutine()
                }
            }

            else -> Unit
        }
    }
}
