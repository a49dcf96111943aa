/*
 * Handles one bottom-sheet action from an exercise detail screen. It first suspends until the
 * sheet is hidden, then sends the action to a state flag, a callback or a view-model coroutine,
 * and ignores any other action.
 */
package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout2.WorkoutAction
import workout.viewmodels.DetailExerciseEditableViewModel
import app.picker.TimeValue
import app.utils.toTime
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
suspend fun ExerciseActionEffect(
    state: ModalBottomSheetState, action: WorkoutAction,
    viewModel: DetailExerciseEditableViewModel, showVideo: MutableState<Boolean>,
    onShowDetail: (TimeValue) -> Unit, onTitleResult: (id: String, title: String) -> Unit,
) {
    state.hide()
    when (action) {
        WorkoutAction.APPLY_SELECTED -> showVideo.value = true
        WorkoutAction.RESET -> onShowDetail(
            viewModel.currentExercise.restTime.toTime()
        )
        // Launched in the view model's scope, so adding the serie is not tied to the caller's
        // coroutine.
        WorkoutAction.ADD_SERIE -> viewModel.viewModelScope.launch {
            viewModel.addSerieCoroutine()
        }
        // A null title is sent as an empty string.
        WorkoutAction.FINISH -> onTitleResult(
            viewModel.currentExercise.idExercise.toString(),
            viewModel.currentExercise.title.orEmpty()
        )
        else -> {}
    }
}
