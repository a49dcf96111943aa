/*
 * Click callback that records the tapped exercise as the selected event, then opens the bottom
 * sheet in a coroutine launched on the given scope.
 */
package app.workout

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import app.workout2.WorkoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartPreviewAction(
    private val item: WorkoutItem,
    private val scope: CoroutineScope,
    private val selectedExercise: MutableState<WorkoutEvent?>,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The selection is set before the sheet opens, so it is already in place when the sheet
        // shows; item must be a WorkoutExerciseItem or the cast throws.
        selectedExercise.value = WorkoutEvent.ExerciseEvent(item as WorkoutExerciseItem)
        // show() suspends, so it runs in a launched coroutine rather than inside the click
        // handler.
        scope.launch {
            PreviewScrollCoroutine(sheetState).invoke()
        }
    }
}
