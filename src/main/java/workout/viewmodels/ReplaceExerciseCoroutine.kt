/*
 * Swaps one exercise in the workout being built for a bank exercise. The list is rebuilt on the IO
 * dispatcher, then stored on the view model, and processWorkout is called with both flags false.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReplaceExerciseCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val oldExercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
) {

    suspend operator fun invoke() {
        val newItems = withContext(Dispatchers.IO) {
            workout.list2.replaceExercise(
                exerciseToReplace = oldExercise,
                newExercise = newExercise,
                items = viewModel.workoutItems
            )
        }
        viewModel.workoutItems = newItems
        viewModel.processWorkout(false, false)
    }
}
