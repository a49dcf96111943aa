/*
 * Click callback that wraps an exercise and the super-series holding it into a super-series event,
 * then passes that event to the given handler.
 */
package app.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout2.WorkoutEvent

class ExerciseDetailClick(
    private val onExerciseClick: (WorkoutEvent) -> Unit,
    private val workoutItem: WorkoutItem,
    private val exercise: WorkoutExerciseItem,
) : () -> Unit {
    override fun invoke() {
        // The stored workoutItem must be a WorkoutSuperSerieItem when this runs, or the cast
        // throws ClassCastException before the handler is called.
        onExerciseClick(
            WorkoutEvent.ExerciseSuperSerieEvent(
                exercise = exercise,
                superSerie = workoutItem as WorkoutSuperSerieItem,
            )
        )
    }
}
