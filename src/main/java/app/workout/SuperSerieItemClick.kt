/*
 * Card-tap callback for a super-series exercise that routes by selection mode. With no selection
 * it reports the exercise together with its super-series; otherwise it passes the whole workout
 * item to the item handler.
 */
package app.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workout.viewmodels.ActionsInWorkout

internal class SuperSerieItemClick(
    private val selection: ActionsInWorkout?,
    private val onSuperSerieClick: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val exercise: WorkoutExerciseItem,
    private val workoutItem: WorkoutItem,
    private val onItemClick: (WorkoutItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (selection == null) {
            // Only this branch casts, so a workout item that is not a super-series still reaches
            // onItemClick while a selection is active.
            onSuperSerieClick(exercise, workoutItem as WorkoutSuperSerieItem)
        } else {
            onItemClick(workoutItem)
        }
    }
}
