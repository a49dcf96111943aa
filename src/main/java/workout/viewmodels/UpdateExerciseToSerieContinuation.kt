/*
 * Edits an exercise inside a super-series on the IO dispatcher and stores the returned item list
 * before reprocessing the workout.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.updateExerciseToSerieSerie(
    superSerieItem: WorkoutSuperSerieItem,
    exerciseItem: WorkoutExerciseItem
) {
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.editExerciseInSuperSerie(
            superSerieItem,
            exerciseItem,
            workoutItems
        )
    }
    // Runs only after the new list is assigned, so processing sees the edited items.
    processWorkout(false, false)
}
