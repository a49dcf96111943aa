/*
 * On any workout action, hides the sheet through PreviewDelayCoroutine and passes the exercise
 * from the current options event, converted for the detail screen, to the selection callback.
 */
package app.workout

import app.workout2.WorkoutAction
import app.workout2.WorkoutEvent
import androidx.compose.runtime.MutableState
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.navigation.toExerciseForDetail

class ExerciseOptionsClickHandler(
    private val scope: CoroutineScope,
    private val onOptionSelected: (ExerciseForDetailExerciseScreen) -> Unit,
    private val sheetState: p3_2,
    private val optionsState: MutableState<WorkoutEvent>,
) : Function1<WorkoutAction, Unit> {

    /**
     * The action argument is never read, so every action takes this same path.
     */
    override fun invoke(action: WorkoutAction) {
        scope.launch {
            PreviewDelayCoroutine(sheetState)()
        }

        // The cast throws ClassCastException unless the state holds an ExerciseEvent.
        val currentEvent = optionsState.value as WorkoutEvent.ExerciseEvent
        val parsed = currentEvent.exercise.toExerciseForDetail()
        onOptionSelected(parsed)
    }
}
