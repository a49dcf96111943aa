/*
 * Acts as a no-argument click handler that hides a dialog first and then hands the view model's
 * current exercise to the selection callback.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import androidx.compose.runtime.MutableState
import workout.viewmodels.DetailExerciseEditableViewModel

class DismissAndSelectLambda(
    private val showDialogState: MutableState<Boolean>,
    private val viewModel: DetailExerciseEditableViewModel,
    private val onSelect: Function1<WorkoutExerciseItem, Unit>,
) : Function0<Unit> {
    override operator fun invoke() {
        showDialogState.value = false
        onSelect(viewModel.currentExercise)
    }
}
