/*
 * Passes the edited exercise to updateExerciseByOrder on Dispatchers.IO, stores the returned list
 * in workoutItems and reprocesses the workout.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.updateExercise(item: WorkoutExerciseItem) {
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.updateExerciseByOrder(item, workoutItems)
    }
    processWorkout(false, false)
}
