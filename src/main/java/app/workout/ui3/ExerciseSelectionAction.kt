/*
 * Builds an event for the current exercise and opens the bottom sheet to show it. The exercise
 * comes from the selected UI state when that has one, otherwise from the view model. The view
 * model's current exercise type decides which event wraps it. The event is stored before the
 * sheet's show is launched.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.DetailExerciseEditableViewModel
import workout.viewmodels.DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState

internal class ExerciseSelectionAction(
    private val viewModel: DetailExerciseEditableViewModel,
    private val scope: CoroutineScope,
    private val selectedExerciseState: State<DetailExercisedWorkoutTemplateUiState>,
    private val exerciseItemState: MutableState<WorkoutEvent?>,
    private val modalState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The type is always read from the view model's exercise, even when the selected state
        // supplies the exercise.
        val exerciseType = viewModel.currentExercise.type
        val exercise = selectedExerciseState.value.exercise ?: viewModel.currentExercise
        // Example: EXERCISE_IN_SUPERSERIE yields ExerciseDetailEvent; any other type yields
        // ExerciseCheckEvent.
        exerciseItemState.value = if (exerciseType == WorkoutItemType.EXERCISE_IN_SUPERSERIE) {
            WorkoutEvent.ExerciseDetailEvent(exercise = exercise)
        } else {
            WorkoutEvent.ExerciseCheckEvent(exercise = exercise)
        }
        scope.launch { expandPanel(modalState) }
    }
}
