/*
 * Returns a new item list in which one exercise inside the matching superserie gets the given
 * state and cancellation reason. It reads the view model's items but stores nothing itself.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

fun updateSuperSerieExercise(
    viewModel: WorkoutViewModel,
    superSerie: WorkoutSuperSerieItem,
    exerciseToUpdate: WorkoutExerciseItem,
    newState: StateExercise,
    cancellationReason: CancellationReasonWorkout
): List<WorkoutItem> {
    return viewModel.workoutItems.map { item ->
        if (item.order == superSerie.order && item is WorkoutSuperSerieItem) {
            item.copy(
                exercises = ArrayList(item.exercises.map { exercise ->
                    if (exercise.idExercise == exerciseToUpdate.idExercise && exercise.order == exerciseToUpdate.order) {
                        exercise.copy(
                            state = newState,
                            cancellationReasonExercise = cancellationReason
                        )
                    } else {
                        exercise
                    }
                })
            )
        } else {
            item
        }
    }
}
