/*
 * Adds bank exercises to the workout list on the IO dispatcher, then stores the returned list and
 * reruns processWorkout with both flags false.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkoutViewModel.addExerciseCoroutine(exercises : List<ExerciseBankItem>){

    val list = withContext(Dispatchers.IO) {
        workout.list2.addExerciseBankItems(exercises, workoutItems)
    }

    setWorkoutItems(list)
    processWorkout(false, false)
}
