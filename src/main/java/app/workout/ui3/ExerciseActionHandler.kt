/*
 * Turns a bottom-sheet menu choice into work on the exercise held in optionsState. As a
 * (WorkoutAction) -> Unit, it can be passed wherever a callback is expected. The sheet is hidden
 * in the background, and the action goes either to a caller callback or to
 * CreateNewWorkoutViewModel; unlisted actions do nothing.
 */
package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import workout.viewmodels.CreateNewWorkoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class ExerciseActionHandler(
    private val scope: CoroutineScope,
    private val viewModel: CreateNewWorkoutViewModel,
    private val onSuperSerieClick: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit,
    private val state: ModalBottomSheetState,
    private val optionsState: MutableState<WorkoutEvent?>,
    private val onBlockSuperSerieClick: (
        Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>?>,
        WorkoutSuperSerieItem?
    ) -> Unit,
) : (WorkoutAction) -> Unit {

    override fun invoke(action: WorkoutAction) {
        // Launched without waiting, so the action below runs while the sheet is still closing.
        scope.launch { state.hide() }

        // Expects optionsState to hold an ExerciseEvent whenever an action arrives; the cast
        // throws otherwise.
        val selectedExercise = (optionsState.value as WorkoutEvent.ExerciseEvent).exercise
        when (action) {
            WorkoutAction.ADD -> onSuperSerieClick(selectedExercise, null)
            WorkoutAction.DELETE -> {
                // Exercises with N0T_INTEGRATION are removed at once by their order; any other
                // platform goes through a suspend deletion in the view model's scope.
                if (selectedExercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    viewModel.deleteItem(selectedExercise.order)
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.deleteExerciseLine(selectedExercise)
                    }
                }
            }
            WorkoutAction.CLONE -> viewModel.viewModelScope.launch {
                // The loaded block and its exercise list are paired and passed on with no
                // super-serie item.
                viewModel.prepareCloneLoadJob(selectedExercise) { workoutBlockDetail, workoutBlockExercises ->
                    onBlockSuperSerieClick(workoutBlockDetail to workoutBlockExercises, null)
                }
            }
            WorkoutAction.EDIT -> onExerciseClick(selectedExercise)
            else -> Unit
        }
    }
}
