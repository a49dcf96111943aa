/*
 * Forwards the currently selected exercise to the callback when invoked; if the state holds null,
 * nothing is called.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import androidx.compose.runtime.MutableState

class InvokeIfPresentLambda(
    private val selectedItemState: MutableState<WorkoutExerciseItem?>,
    private val onSelect: Function1<WorkoutExerciseItem, Unit>,
) : Function0<Unit> {
    override operator fun invoke() {
        selectedItemState.value?.let(onSelect)
    }
}
