/*
 * Handles a chosen WorkoutEvent by storing it in shared state, then opening a bottom sheet. The
 * state write finishes before the sheet's show is launched.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.workout2.WorkoutEvent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ExerciseSelectedCallback(
    private val scope: CoroutineScope,
    private val selectedItemState: MutableState<WorkoutEvent?>,
    private val sheetState: ModalBottomSheetState,
) : (WorkoutEvent) -> Unit {
    override fun invoke(event: WorkoutEvent) {
        selectedItemState.value = event
        // launch is needed because expandPanel suspends until the show animation ends, while
        // invoke returns at once.
        scope.launch { expandPanel(sheetState) }
    }
}
