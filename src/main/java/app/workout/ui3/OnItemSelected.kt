/*
 * Handles a workout event selection by first storing the event in shared Compose state and then
 * expanding the modal bottom sheet. The opt-in is required because ModalBottomSheetState belongs
 * to Material's experimental API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout2.WorkoutEvent
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Helper class for expanding panel coroutine
class OnItemSelected(
    private val scope: CoroutineScope,
    private val selectedWorkoutOption: MutableState<WorkoutEvent>,
    private val sheetState: ModalBottomSheetState
) : (WorkoutEvent) -> Unit {
    override fun invoke(event: WorkoutEvent) {
        // The event is written before the expansion is launched, so sheet content that reads this
        // state sees the new choice.
        selectedWorkoutOption.value = event
        scope.launch { expandPanel(sheetState) }
    }
}
