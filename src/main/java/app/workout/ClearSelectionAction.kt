/*
 * Clears the shared workout selection by setting it to the empty event, then closes the bottom
 * sheet. It can be passed anywhere a no-argument callback is expected.
 */
package app.workout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout2.WorkoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ClearSelectionAction(
    private val scope: CoroutineScope,
    private val selection: MutableState<WorkoutEvent?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke(): Unit {
        selection.value = WorkoutEvent.EmptyWorkoutEvent
        // hide suspends while the sheet animates, so it runs in the given scope instead of
        // blocking the caller.
        scope.launch {
            sheetState.hide()
        }
    }
}
