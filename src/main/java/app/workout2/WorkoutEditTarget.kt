/*
 * A sealed set of the things an edit can apply to: one exercise, an exercise with its super
 * series, a super series, or a list of items.
 */
package app.workout2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

sealed class WorkoutEditTarget {
    class ExerciseEditTarget(
        val exercise: WorkoutExerciseItem
    ) : WorkoutEditTarget()

    /**
     * The super series may be null here, unlike in ExerciseSuperSerieSelection.
     */
    class ExerciseSuperSerieEditTarget(
        val exercise: WorkoutExerciseItem,
        val superSerie: WorkoutSuperSerieItem?
    ) : WorkoutEditTarget()

    class SuperSerieEditTarget(
        val superserie: WorkoutSuperSerieItem
    ) : WorkoutEditTarget()

    class ItemsEditTarget(
        val elements: List<WorkoutItem>
    ) : WorkoutEditTarget()
}
