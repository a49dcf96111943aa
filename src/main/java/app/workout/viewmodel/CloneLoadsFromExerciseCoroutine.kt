package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the updated item list in the background, then applies it and refreshes the workout.
internal suspend fun WorkoutViewModel.cloneLoadsFromExerciseCoroutine(
    fromExercise: WorkoutExerciseItem,
    toExercise: WorkoutExerciseItem
) {
    // The new list is built from workoutItems off the caller's dispatcher; nothing changes until
    // it returns.
    val items = withContext(Dispatchers.IO) {
        workout.list2.cloneLoadsToExercise(fromExercise, toExercise, workoutItems)
    }
    // withContext has resumed on the caller's context here, so the list is applied there.
    setWorkoutItems(items)
    processWorkout(false, false)
}
