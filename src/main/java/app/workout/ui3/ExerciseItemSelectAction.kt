package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import workout.viewmodels.DetailExerciseEditableViewModel

/**
 * Invokes the [onItemSelected] callback with the current exercise from the
 * [DetailExerciseEditableViewModel] when the action is triggered.
 */
internal class ExerciseItemSelectAction(
    private val onItemSelected: (WorkoutExerciseItem) -> Unit,
    private val viewModel: DetailExerciseEditableViewModel
) : () -> Unit {
    /**
     * Reads currentExercise at click time, not when the action was created, so later edits are
     * included.
     */
    override fun invoke() {
        onItemSelected(viewModel.currentExercise)
    }
}
