package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the updated item list in the background, then applies it and refreshes the workout.
internal suspend fun WorkoutViewModel.updateReorderedSuperSerieCoroutine(superSerie: WorkoutSuperSerieItem) {
    val items = withContext(Dispatchers.IO) {
        // The superset's own exercises list is passed as the new order, so its current ordering is
        // written into the items.
        workout.list2.setSuperSerieExercises(superSerie, superSerie.exercises, workoutItems)
    }
    setWorkoutItems(items)
    processWorkout(false, false)
}
