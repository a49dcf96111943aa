/*
 * Adds the chosen bank exercises to a super-serie within the view model's workout items, then
 * reprocesses the workout.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.addExercisesToSuperSerieCoroutine(
    itemSuperSerie: WorkoutSuperSerieItem,
    exercises: List<ExerciseBankItem>
) {
    // The merge runs on Dispatchers.IO, and its returned list replaces workoutItems before
    // processWorkout is called with both reorder flags off.
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.addExerciseBankItemsToSuperSerie(
            superSerie = itemSuperSerie,
            newExercises = exercises,
            items = workoutItems
        )
    }
    processWorkout(
        goToReorderWorkoutView = false,
        goToReorderSuperSerieView = false
    )
}
