/*
 * Rebuilds the workout list with loads cloned between the two exercises of a super series, then
 * reprocesses the workout.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateNewWorkoutViewModel.cloneLoadsFromSuperSerie(
    superSerie: WorkoutSuperSerieItem,
    firstExercise: WorkoutExerciseItem,
    secondExercise: WorkoutExerciseItem
) {
    // The list work runs on Dispatchers.IO, and the returned list replaces workoutItems before
    // processWorkout reads it.
    workoutItems = withContext(Dispatchers.IO) {
        workout.list2.cloneLoadsToSuperSerieExercise(
            superSerie,
            firstExercise,
            secondExercise,
            workoutItems
        )
    }
    processWorkout(false, false)
}
