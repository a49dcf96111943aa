/*
 * Writes a reordered super serie back into workoutItems on the Default dispatcher. It then
 * reprocesses the workout with both reorder-view navigation flags off.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.list2.setSuperSerieExercises

internal suspend fun CreateNewWorkoutViewModel.updateReorderedSuperSerie(
    superSerie: WorkoutSuperSerieItem
) {
    workoutItems = withContext(Dispatchers.Default) {
        // The exercises come from the passed superSerie itself, so the caller's current order is
        // what gets stored.
        workout.list2.setSuperSerieExercises(
            superSerie = superSerie,
            exercises = superSerie.exercises,
            items = workoutItems,
        )
    }
    processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
}
