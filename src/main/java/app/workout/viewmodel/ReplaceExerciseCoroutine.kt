/*
 * Swaps one exercise in the workout list for a bank exercise, using the list helper on the IO
 * dispatcher.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WorkoutViewModel.replaceExerciseCoroutine(
    exercise: WorkoutExerciseItem,
    newExercise: ExerciseBankItem
) {
    val itemExercises = withContext(Dispatchers.IO) {
        workout.list2.replaceExercise(exercise, newExercise, workoutItems)
    }
    // The returned list is stored before processWorkout(false, false) runs on the caller's
    // context.
    setWorkoutItems(itemExercises)
    processWorkout(false, false)
}
