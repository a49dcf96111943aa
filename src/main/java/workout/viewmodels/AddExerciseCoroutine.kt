/*
 * Merges the picked exercise bank items into the view model's workout list off the main thread,
 * stores the merged list back on the view model, then calls processWorkout(false, false).
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddExerciseCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val items: List<ExerciseBankItem>
) {
    suspend operator fun invoke() {
        // The merge runs on Dispatchers.Default, but the assignment happens on the caller's
        // context after withContext returns.
        viewModel.workoutItems = withContext(Dispatchers.Default) {
            AddExerciseSaveCoroutine(viewModel, items).invoke()
        }
        viewModel.processWorkout(false, false)
    }

    private class AddExerciseSaveCoroutine(
        private val viewModel: CreateNewWorkoutViewModel,
        private val items: List<ExerciseBankItem>
    ) {
        operator fun invoke(): MutableList<WorkoutItem> {
            return workout.list2.addExerciseBankItems(items, viewModel.workoutItems)
        }
    }
}
