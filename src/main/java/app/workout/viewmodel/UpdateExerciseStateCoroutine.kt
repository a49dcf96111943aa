/*
 * Sets the state and cancellation reason of the exercise at a given order, building the new list
 * on the IO dispatcher, then stores it and reprocesses the workout.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkoutViewModel.updateExerciseStateCoroutine(state: StateExercise, order: Int, cancellationReason: CancellationReasonWorkout?) {
    val newItems = withContext(Dispatchers.IO) {
        // Only the item at the given order gets the new state and cancellation reason
        workoutItems.toList().map {
            // Any item at this order must be a WorkoutExerciseItem or the cast throws; if no item
            // matches, the list comes back with the same items.
            if (it.order == order) {
                (it as WorkoutExerciseItem).copy(
                    state = state,
                    cancellationReasonExercise = cancellationReason
                )
            } else it
        }
    }

    setWorkoutItems(newItems)
    processWorkout(false, false)
}
