/*
 * Stores the chosen WorkoutEvent in selectedState, then hides the bottom sheet on the given scope.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import app.workout2.WorkoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stores the selected event and launches a transition of [sheetState].
 */
private class WorkoutExerciseSelectionHandler(
    private val scope: CoroutineScope,
    private val selectedState: MutableState<WorkoutEvent>,
    private val sheetState: ModalBottomSheetState,
) : (WorkoutEvent) -> Unit {
    override fun invoke(event: WorkoutEvent) {
        // The state is set synchronously before hide starts, so readers see the new event while
        // the sheet is still closing.
        selectedState.value = event
        scope.launch {
            sheetState.hide()
        }
    }
}
