/*
 * Renders the workout screen's bottom two-button row as a composable function object that takes a
 * Composer and a changed mask. invoke reads selectedOption and selectedExercises to pick the
 * labels and decide whether the right button is enabled. Clicks go to a ToggleSheetAction and a
 * ConfirmWorkoutAction, which receive the mutable state holders so they can change the selection,
 * dialog, saving and plan state.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import app.workout2.ScreenScaffoldState
import app.workout2.WorkoutSelection
import workout.viewmodels.ActionsInWorkout
import kotlinx.coroutines.CoroutineScope
import app.workout.viewmodel.StateWorkoutUI
import app.workout.viewmodel.WorkoutViewModel
import app.ui.DualTextRow
import kotlin.jvm.functions.Function2

/**
 * Finalize actions
 **/
class FinalizeActionsContent(
    private val containerColor: Color,
    private val contentColorValue: Color,
    private val selectedOption: MutableState<ActionsInWorkout?>,
    private val selectedExercises: State<StateWorkoutUI>,
    private val scope: CoroutineScope,
    private val selectedDay: MutableState<ScreenScaffoldState>,
    private val pagerState: f0.p3_2,
    private val viewModel: WorkoutViewModel,
    private val isDialogOpen: MutableState<Boolean>,
    private val isSaving: MutableState<Boolean>,
    private val title: String,
    private val selectedPlan: MutableState<WorkoutSelection>
) : Function2<Composer, Int, Unit> {
    /**
     * The left button reads cancel when an option is selected and options otherwise. The right
     * button reads confirm or finalize on the same rule. When an option is selected, the right
     * button is enabled only if its items are non-empty. When the chain yields null, the workout
     * needs at least one item. For example, a selected option with no items disables the button
     * even when the workout has exercises.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Cancel / options button
        val cancelStringId = selectedOption.value
            ?.let { R.string.btn_txt_cancel }
            ?: R.string.txt_options

        // This button should show either "Confirm" or "Finalize" based on whether
        // we selected an operation or not
        val modificationStringId = selectedOption
            .takeIf { it.value != null }
            ?.let { R.string.btn_txt_confirm }
            ?: R.string.btn_txt_finalize

        // Do not enable finalize button if there are no exercises
        val enableModificationButton = selectedOption
            .value
            ?.items
            ?.isNotEmpty()
            ?: !selectedExercises
            .value
            .workoutItems.isEmpty()

        // Both actions are rebuilt on every recomposition. They receive the state holders rather
        // than their current values, so a click acts on whatever those holders contain at that
        // moment.
        DualTextRow(
            modifier = Modifier.fillMaxWidth(),
            leftText = stringResource(cancelStringId),
            onClickLeft = ToggleSheetAction(scope, selectedOption, selectedDay, pagerState),
            rightText = stringResource(modificationStringId),
            onClickRight = ConfirmWorkoutAction(viewModel, selectedOption, isDialogOpen, isSaving, title, selectedPlan),
            isRightEnabled = enableModificationButton,
            colorContainer = containerColor,
            contentColor = contentColorValue
        )
    }
}
