package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout2.WorkoutEvent
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExerciseSelectedCallback(
    private val scope: CoroutineScope,
    private val selectedItemState: MutableState<WorkoutEvent?>,
    private val sheetState: p3_2,
) : (WorkoutEvent) -> Unit {
    /**
     * The event is stored before the expand animation starts, so the sheet opens already showing
     * the chosen item.
     */
    override fun invoke(event: WorkoutEvent) {
        selectedItemState.value = event
        scope.launch { expandPanel(sheetState) }
    }
}
