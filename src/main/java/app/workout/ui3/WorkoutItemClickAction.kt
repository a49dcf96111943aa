package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import workout.viewmodels.DetailExerciseEditableViewModel

internal class WorkoutItemClickAction(
    private val onItemClick: (WorkoutExerciseItem) -> Unit,
    private val viewModel: DetailExerciseEditableViewModel,
) : () -> Unit {
    /**
     * Reads the view model's current exercise at click time, not when the action was created, so
     * the latest exercise is passed.
     */
    override fun invoke() {
        onItemClick(viewModel.currentExercise)
    }
}
