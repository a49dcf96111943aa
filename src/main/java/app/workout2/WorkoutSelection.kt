/*
 * A sealed set of what can be selected: a super series, an exercise inside a super series, a
 * position by index, or a list of items.
 */
package app.workout2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

sealed class WorkoutSelection {
    class SuperSerieSelection(
        val superSerie: WorkoutSuperSerieItem
    ) : WorkoutSelection()

    class ExerciseSuperSerieSelection(
        val exercise: WorkoutExerciseItem,
        val superSerie: WorkoutSuperSerieItem
    ) : WorkoutSelection()

    /**
     * Holds only a bare index, and its range is not checked here.
     */
    class IndexSelection(
        val index: Int
    ) : WorkoutSelection()

    class ItemsSelection(
        val list: List<WorkoutItem>
    ) : WorkoutSelection()
}
