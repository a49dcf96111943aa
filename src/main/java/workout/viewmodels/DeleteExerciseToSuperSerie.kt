/*
 * Removes an exercise from a super serie by rebuilding workoutItems on the Default dispatcher. It
 * then calls processWorkout with updateAdapter and saveChanges both false. The assignment finishes
 * before processWorkout runs, so processWorkout reads the updated list.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.list2.deleteExerciseFromSuperSerie

internal suspend fun CreateNewWorkoutViewModel.deleteExerciseToSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    exercise: WorkoutExerciseItem
) {
    workoutItems = withContext(Dispatchers.Default) {
        deleteExerciseFromSuperSerie(
            currentSuperSerie = superSerie,
            exercise = exercise,
            workoutItems = workoutItems,
        )
    }
    processWorkout(
        updateAdapter = false,
        saveChanges = false
    )
}
