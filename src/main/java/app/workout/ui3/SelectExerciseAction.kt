package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * Applies the selected [value] to the [editing] state.
 */
private class SelectExerciseAction(
    private val value: WorkoutExerciseItem,
    private val editing: MutableState<WorkoutExerciseItem>
) : () -> Unit {
    /**
     * Replaces the whole value, so observers of editing recompose even when the same item is
     * selected again.
     */
    override fun invoke() {
        editing.value = value
    }
}
