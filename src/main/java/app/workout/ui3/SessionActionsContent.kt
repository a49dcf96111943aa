/*
 * Renders the session's bottom action row, with an options or cancel button on the left and a
 * confirm, reassign or finalize button on the right. invoke derives the labels and enabled flags
 * from selectedOption, workoutState, showSummary and isEnabled. It wires the left click to a
 * ToggleSessionAction and the right click to a WorkoutActionWithRemoteSync, passing both the
 * shared state holders and view models so they can change them. isEnabled gates both buttons.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import app.workout2.WorkoutEvent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.workout2.WorkoutSelection
import workout.viewmodels.ActionsInWorkout
import app.workout.previoustraining.ReassignWorkoutViewModel
import kotlinx.coroutines.CoroutineScope
import app.workout.viewmodel.StateWorkoutUI
import app.workout.viewmodel.WorkoutViewModel
import app.ui.DualTextRow

/**
 * Reassign and finalize buttons
 **/
@OptIn(ExperimentalMaterialApi::class)
internal class SessionActionsContent(
    private val isReassign: Boolean,
    private val showSummary: Boolean,
    private val isEnabled: Boolean,
    private val containerColor: Color,
    private val contentColorValue: Color,
    private val selectedOption: MutableState<ActionsInWorkout?>,
    private val workoutState: State<StateWorkoutUI>,
    private val scope: CoroutineScope,
    private val optionsState: MutableState<WorkoutEvent?>,
    private val sheetState: ModalBottomSheetState,
    private val workoutAssignmentViewModel: ReassignWorkoutViewModel,
    private val viewModel: WorkoutViewModel,
    private val showNotValidatedDialog: MutableState<Boolean>,
    private val showRateDialog: MutableState<Boolean>,
    private val superSeriesName: String,
    private val exerciseToCancel: MutableState<WorkoutSelection?>
) {
    /**
     * When an option is selected, the right button needs that option's items to be non-empty.
     * Otherwise it needs workout items and showSummary together. The result is then ANDed with
     * isEnabled. For example, with no option selected, three items and showSummary false, the
     * button is disabled.
     */
    @Composable
    operator fun invoke() {
        // Cancel / options button
        val cancelStringId = selectedOption.value
            .takeIf { it != null }
            ?.let { R.string.btn_txt_cancel }
            ?: R.string.txt_options

        // This button shows "Confirm" when an operation is selected,
        // otherwise "Reassign" or "Finalize"
        val modificationStringId = selectedOption
            .takeIf { it.value != null }
            ?.let { R.string.btn_txt_confirm }
            ?: if (isReassign) {
                // isReassign chooses the label only when no option is selected; it is also passed
                // to WorkoutActionWithRemoteSync.
                R.string.btn_txt_reassign
            } else {
                R.string.btn_txt_finalize
            }

        // Do not enable finalize button if there are no exercises
        val enableModificationButton = selectedOption
            .value
            ?.items
            ?.isNotEmpty()
            ?: (workoutState.value.workoutItems.isNotEmpty() && showSummary)

        // toArgb returns an Int, and toLong sign-extends it. Opaque white is -1 as an Int and
        // becomes -1L. Masking with 0xFFFFFFFF keeps only the 32 colour bits, so the same colour
        // becomes 4294967295 and the colour values reach DualTextRow as non-negative longs.
        DualTextRow(
            modifier = Modifier.fillMaxWidth(),
            leftText = stringResource(cancelStringId),
            leftEnabled = isEnabled,
            onClickLeft = ToggleSessionAction(scope, selectedOption, optionsState, sheetState),
            rightText = stringResource(modificationStringId),
            onClickRight = WorkoutActionWithRemoteSync(isReassign, workoutAssignmentViewModel, viewModel, selectedOption, showNotValidatedDialog, showRateDialog, superSeriesName, exerciseToCancel),
            rightEnabled = enableModificationButton && isEnabled,
            leftColor = containerColor.toArgb().toLong() and 0xFFFFFFFFL,
            rightColor = contentColorValue.toArgb().toLong() and 0xFFFFFFFFL
        )
    }
}
