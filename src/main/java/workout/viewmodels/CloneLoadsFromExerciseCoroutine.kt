/*
 * Copies the loads of one exercise item onto another within workoutItems, then reprocesses the
 * workout with both reorder flags off.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.cloneLoadsFromExerciseCoroutine(
    sourceItem: WorkoutExerciseItem,
    targetItem: WorkoutExerciseItem
) {
    // The copy is computed on Dispatchers.IO and assigned back only after it returns.
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.cloneLoadsToExercise(
            exerciseSelected = sourceItem,
            exerciseToCloneLoads = targetItem,
            items = workoutItems
        )
    }
    processWorkout(
        goToReorderWorkoutView = false,
        goToReorderSuperSerieView = false
    )
}
