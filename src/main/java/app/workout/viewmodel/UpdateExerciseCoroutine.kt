/*
 * Replaces an exercise in workoutItems, matched by its order, on the IO dispatcher. It stores the
 * resulting list and then calls processWorkout, whose behaviour depends on the subclass.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutViewModel.updateExercise(exercise: WorkoutExerciseItem) {
    val result = withContext(Dispatchers.IO) {
        workout.list2.updateExerciseByOrder(exercise, workoutItems)
    }
    setWorkoutItems(result)
    processWorkout(false, false)
}
