/*
 * One sealed type covers each kind of pending deletion, so a when over it can be exhaustive.
 */
package integration

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/** A deletion in the free-workout editor, kept while the member confirms it (CreateNewWorkoutViewModel.handleEvent). */
sealed class DeleteWorkoutIntegrationAction {
    class DeleteExercise(val exercise: WorkoutExerciseItem) : DeleteWorkoutIntegrationAction()
    /**
     * Carries the superserie along with the exercise, naming the group the exercise is removed
     * from.
     */
    class DeleteExerciseFromSuperSerie(val exercise: WorkoutExerciseItem, val superSerie: WorkoutSuperSerieItem) : DeleteWorkoutIntegrationAction()
    class DeleteSuperSerie(val superSerie: WorkoutSuperSerieItem) : DeleteWorkoutIntegrationAction()
    /**
     * Removes several items in one confirmation, so only one action is held at a time.
     */
    class DeleteMultiple(val items: List<WorkoutItem>) : DeleteWorkoutIntegrationAction()
}
