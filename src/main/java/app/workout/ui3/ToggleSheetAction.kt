/*
 * Click handler that toggles between two states. With no selected action, it resets the options to
 * the empty event and opens the sheet. With an action selected, it only clears the selection and
 * leaves the sheet alone.
 */
package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout2.WorkoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout2.WorkoutAction

@OptIn(ExperimentalMaterialApi::class)
class ToggleSheetAction(private val scope: CoroutineScope,
                        private val selectedActionState: MutableState<WorkoutAction?>,
                        private val optionsState: MutableState<WorkoutEvent>,
                        private val sheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        if (selectedActionState.value == null) {
            optionsState.value = WorkoutEvent.EmptyWorkoutEvent
            // show() suspends, and invoke is not a suspend function, so the call is launched in
            // the given scope.
            scope.launch { sheetState.show() }
        } else {
            selectedActionState.value = null
        }
    }

}
