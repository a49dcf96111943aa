/*
 * Replaces an exercise inside a super serie through workout.list2 on the IO dispatcher, then
 * stores the returned list and reprocesses the workout with both flags false.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkoutViewModel.updateExerciseToSerieSerieCoroutine(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem){

    val list = withContext(Dispatchers.IO) {
        workout.list2.editExerciseInSuperSerie(superSerie, exercise, workoutItems)
    }

    setWorkoutItems(list)
    processWorkout(false, false)
}
