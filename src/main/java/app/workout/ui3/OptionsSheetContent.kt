/*
 * Builds the options bottom sheet for an exercise as a composable lambda that BottomSheetModal
 * renders. The button label and whether the body is shown both depend on isAddMode, and isEnabled
 * controls both the close icon and the button. The remove callback is a SerieEditEffectHolder that
 * shares the view model, coroutine scope, UI state, selected-item state and sheet state given to
 * this class. The body is an OptionsItemAction that forwards the chosen exercise to
 * onExerciseSelected.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import components.BottomSheetModal
import f0.p3_2
import kotlinx.coroutines.CoroutineScope
import app.workout2.WorkoutEvent
import workout.viewmodels.DetailExerciseEditableViewModel

/**
 * Content of the options bottom sheet.
 */
internal class OptionsSheetContent(
    private val isAddMode: Boolean,
    private val canDelete: Boolean,
    private val isEnabled: Boolean,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val flags: Int,
    private val viewModel: DetailExerciseEditableViewModel,
    private val scope: CoroutineScope,
    private val uiState: State<DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState>,
    private val selectedItemState: MutableState<WorkoutEvent>,
    private val sheetState: p3_2,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The string resources are resolved inside the composition, so they follow the current
        // locale and configuration.
        val title = stringResource(id = R.string.txt_options)
        // Outside add mode the button reads as validate, and in add mode it reads as add series.
        val buttonText = if (isAddMode.not()) {
            stringResource(id = R.string.btn_txt_validate_label)
        } else {
            stringResource(id = R.string.btn_txt_add_series)
        }

        // The body is hidden unless both isAddMode and canDelete are true. For example, isAddMode
        // true with canDelete false gives withoutContent = true, so only the title and button
        // appear.
        BottomSheetModal(
            modifier = w.m1_2.f(Modifier),
            title = title,
            withCloseIcon = isEnabled,
            onRemove = SerieEditEffectHolder(
                viewModel = viewModel,
                scope = scope,
                uiState = uiState,
                selectedItemState = selectedItemState,
                scrollState = sheetState
            ),
            buttonText = buttonText,
            enabledButton = isEnabled,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            body = OptionsItemAction(
                isAddMode = isAddMode,
                viewModel = viewModel,
                onExerciseSelected = onExerciseSelected
            ),
            withoutContent = (isAddMode && canDelete).not()
        )
    }
}
