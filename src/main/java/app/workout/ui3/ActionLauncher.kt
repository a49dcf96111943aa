/*
 * Turns each WorkoutAction into a launched coroutine. The function object keeps the UI state,
 * dialog flag, view model and callbacks it was built with, and on every call hands them, plus the
 * action, to a new HandleActionCoroutine block.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import app.picker.TimeValue
import workout.viewmodels.DetailExerciseEditableViewModel
import app.workout2.WorkoutAction
import f0.p3_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLauncher(
    @JvmField val state: p3_2,
    @JvmField val showDialog: MutableState<Boolean>,
    @JvmField val viewModel: DetailExerciseEditableViewModel,
    @JvmField val onEvent: (TimeValue) -> Unit,
    @JvmField val onMessage: (String, String) -> Unit,
    @JvmField val scope: CoroutineScope,
) : Lambda<Unit>(1),
    Function1<WorkoutAction, Unit> {

    override fun invoke(action: WorkoutAction) {
        // launch returns at once, so invoke never waits for or sees the outcome of handling the
        // action, and quick repeated calls may overlap.
        this.scope.launch(
            block = HandleActionCoroutine(
                this.state,
                this.showDialog,
                action,
                this.viewModel,
                this.onEvent,
                this.onMessage,
            ),
        )
    }
}
