/*
 * Returns a new item list in which every exercise of the matching superserie gets the given state
 * and cancellation reason. It reads the view model's items but stores nothing.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

fun updateAllSuperSerieExercises(
    viewModel: WorkoutViewModel,
    superSerie: WorkoutSuperSerieItem,
    newState: StateExercise,
    cancellationReason: CancellationReasonWorkout
): List<WorkoutItem> {
    return viewModel.workoutItems.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            item.copy(
                exercises = ArrayList(item.exercises.map { exercise ->
                    exercise.copy(
                        state = newState,
                        cancellationReasonExercise = cancellationReason
                    )
                })
            )
        } else {
            item
        }
    }
}
