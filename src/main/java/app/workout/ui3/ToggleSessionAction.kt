package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout2.WorkoutEvent
import workout.viewmodels.ActionsInWorkout

/**
 * Click handler that selects or deselects the workout actions.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ToggleSessionAction(
    private val scope: CoroutineScope,
    private val workoutState: MutableState<ActionsInWorkout?>,
    private val optionsState: MutableState<WorkoutEvent?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {

    /**
     * When nothing is selected, sets [WorkoutEvent.EmptyWorkoutEvent] and launches the sheet update.
     * When something is already selected, clears the selection.
     */
    override fun invoke() {
        // No selection opens the options sheet with an empty event; an existing selection is
        // cleared instead.
        val selectedItem = workoutState.value
        if (selectedItem == null) {
            // The empty event is set before the sheet call is launched, so the sheet opens with no
            // series bound.
            optionsState.value = WorkoutEvent.EmptyWorkoutEvent
            scope.launch {
                sheetState.show()
            }
        } else {
            // Setting null leaves the options event unchanged.
            workoutState.value = null
        }
    }
}
