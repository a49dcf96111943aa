package app.workout.ui3

import androidx.lifecycle.viewModelScope
import app.workout.viewmodel.PrepareCloneLoadCoroutine
import viewmodels.WorkoutViewModel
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
import app.workout.viewmodel.UpdateExerciseStateCoroutine

/** Handles exercise-specific actions (complete, edit, delete, etc.) dispatched from an exercise. */
class ExerciseActionHandler2(
    private val scope: CoroutineScope,
    private val onSuperSeriesSelected: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val viewModel: WorkoutViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val snackbarState: f0.p3_2,
    private val optionsMenuState: MutableState<WorkoutEvent?>,
    private val orderDialogState: MutableState<WorkoutSelection?>,
    private val onBlockSuperSerieSelected: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem) -> Unit
) : (WorkoutAction) -> Unit {
    /**
     * Every action, including ones that fall through to else, starts the snackbar coroutine first.
     */
    override fun invoke(action: WorkoutAction) {
        scope.launch {
            SeeWorkoutLoadCoroutine2(snackbarState)
        }
        // Unchecked cast: this throws unless the options menu currently holds an ExerciseEvent, so
        // the handler should only be invoked while an exercise menu is open.
        val exercise = (optionsMenuState.value as WorkoutEvent.ExerciseEvent).exercise
        when (action) {
            WorkoutAction.COMPLETE_BUTTON -> {
                viewModel.viewModelScope.launch {
                    // The exercise is picked out by its order rather than by an id, and no extra
                    // content is sent with the completed state.
                    UpdateExerciseStateCoroutine(
                        workoutViewModel = viewModel,
                        stateExercise = StateExercise.COMPLETED,
                        order = exercise.order,
                        content = null
                    )
                }
            }

            WorkoutAction.EDIT_EXERCISE_BUTTON -> onExerciseSelected(exercise)
            // Only exercises whose platform is N0T_INTEGRATION are deleted outright; every other
            // platform goes to addExerciseToSuperSerie with a null super serie instead.
            WorkoutAction.DELETE_ITEM_BUTTON -> if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) viewModel.deleteItem(
                exercise.order
            ) else viewModel.addExerciseToSuperSerie(exercise, null)

            // Setting this state opens the reorder dialog keyed by the exercise's current order.
            WorkoutAction.CHANGE_ORDER_EXERCISE_BUTTON -> orderDialogState.value =
                WorkoutSelection.IndexSelection(order = exercise.order)

            // A null super serie is passed here, so no existing one is preselected.
            WorkoutAction.CREATE_SUPER_SERIE_BUTTON -> onSuperSeriesSelected(exercise, null)
            WorkoutAction.CLONE_EXERCISE_BUTTON -> {
                // Adapts the nullable-result callback onto [onBlockSuperSerieSelected], whose
                // second parameter is non-null.
                val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit =
                    SuperSerieNullResultLambda(onBlockSuperSerieSelected)
                val coroutine: PrepareCloneLoadCoroutine = PrepareCloneLoadCoroutine(
                    onResult = onResult,
                    exercise = exercise,
                    viewModel = viewModel
                )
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
