package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the state and cancellation reason of the item whose order matches. Every item with that
 * order is cast to WorkoutExerciseItem, so a non-exercise item there throws ClassCastException.
 */
suspend fun WorkoutViewModel.updateExerciseStateCoroutine(exercise: StateExercise, order: Int, workout: CancellationReasonWorkout?) {
    val newGroupWorkout = withContext(Dispatchers.IO) {
        // Only the item at the given order gets the new state and cancellation reason
        workoutItems.toList().map {
            if (it.order == order) {
                (it as WorkoutExerciseItem).copy(
                    state = exercise,
                    cancellationReasonExercise = workout
                )
            } else it
        }
    }

    // Runs after withContext returns, back on the caller's dispatcher.
    setWorkoutItems(newGroupWorkout)
    // Same refresh as the other edits; both flags false.
    processWorkout(false, false)
}
