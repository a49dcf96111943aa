/*
 * Adds bank exercises into one super serie, computing the new list from the current workoutItems
 * on the IO dispatcher; the result replaces the items before processWorkout runs.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkoutViewModel.addExercisesToSuperSerieCoroutine(superSerie: WorkoutSuperSerieItem, exercises: List<ExerciseBankItem>) {

    val list = withContext(Dispatchers.IO) {
        workout.list2.addExerciseBankItemsToSuperSerie(superSerie, exercises, workoutItems)
    }

    setWorkoutItems(list)
    processWorkout(false, false)
}
