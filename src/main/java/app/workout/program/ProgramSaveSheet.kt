/*
 * Shows a program's workouts and events with a save button, and lets the user confirm the save
 * through a bottom sheet. The view model's uiState drives the program screen, a warning dialog for
 * finalizing, an error dialog and closing the activity. The bottom bar button opens the sheet, and
 * the sheet's single save option hides it again and hands control to onClickSaveProgram. The
 * program is reloaded through getActiveProgram each time the lifecycle reaches ON_RESUME.
 */
package app.workout.program

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.ui.PrimaryButton
import app.workout.program2.BaseViewModel
import app.workout2.EditableEventData
import app.workout2.WorkoutAction
import app.workout2.renderOptions
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is resolved through Koin with idProgram as its parameter, so the same id
 * reaches both the view model and each EditableEventData built below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SaveProgramSheet(
    onBackPressed: () -> Unit,
    closeActivity: () -> Unit,
    onClickSaveProgram: () -> Unit,
    idProgram: String,
    onClickWorkout: (WorkoutItemInProgram.WorkoutInProgram, Boolean) -> Unit,
    onClickEvent: (EditableEventData) -> Unit,
    viewModel: BaseViewModel = koinViewModel(parameters = { parametersOf(idProgram) }),
) {
    // collectAsState recomposes on every emission, and this function reads currentData, loading,
    // finalizeProgram, showError and showValidateAllEvents from it.
    val uiState by viewModel.getUiState().collectAsState()
    // Both colors are read from the repository on each recomposition and are used only by the
    // bottom bar button.
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    val buttonTextColor = viewModel.customAppRepository.getButtonTextColor()

    // The sheet starts Hidden, only the bottom bar button shows it, and picking an option hides it
    // again.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show and hide are suspend functions, so the click lambdas launch them in this
    // composition-bound scope instead of calling them directly.
    val scope = rememberCoroutineScope()

    // The sheet overlays the whole program screen, which stays underneath while the save option is
    // offered.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            renderOptions(
                listOptions = mapOf(WorkoutAction.SAVE_TRAINING to true),
                onActionClick = { action ->
                    scope.launch { sheetState.hide() }
                    when (action) {
                        // listOptions holds only SAVE_TRAINING, so the else branch covers any
                        // other action value. The hide is launched without being awaited, so
                        // onClickSaveProgram runs before the sheet finishes closing.
                        WorkoutAction.SAVE_TRAINING -> onClickSaveProgram()
                        else -> Unit
                    }
                }
            )
        },
    ) {
        // While currentData is null nothing is drawn in the content area, but the dialogs below
        // are still evaluated.
        uiState.currentData?.let { program ->
            app.workout.WorkoutProgramScreen(
                program = program,
                isLoading = uiState.loading,
                onBackPressed = onBackPressed,
                isEditMode = false,
                isReadOnly = false,
                workoutId = 0L,
                timeZoneData = viewModel.settingsRepository.getTimeZoneData(),
                formatDate = viewModel.settingsRepository.getRegionalConfiguration().date,
                onClickVisibility = { viewModel.onVisibilityWeek(it) },
                onClickEvent = { onClickEvent(EditableEventData(idProgram, it.toProgramDetailsItemDto(), viewModel.canValidateItem(it))) },
                onClickInWorkout = { onClickWorkout(it, viewModel.canValidateItem(it)) },
                bottomBar = {
                    PrimaryButton(
                        backgroundColor = primaryColor,
                        contentColor = buttonTextColor,
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(id = R.string.btn_txt_save_changes),
                        enabled = viewModel.canFinalizeProgram(),
                        onClick = {
                            scope.launch { sheetState.show() }
                        }
                    )
                }
            )
        }
    }

    // Shown while finalizeProgram is set. Accepting finalizes the program. Cancelling or
    // dismissing clears the warning flags through resetProgramState.
    ResultDialog.show(
        uiState.finalizeProgram,
        DialogScreenConfig(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_has_unvalidated_events),
            descriptionText = stringResource(id = R.string.txt_programs_events_not_validated_question),
            textButton1 = stringResource(id = R.string.btn_txt_yes_finalize_program),
            textButton2 = stringResource(id = R.string.btn_txt_no_return),
            onClickButton1 = { viewModel.finalizeProgram() },
            onClickButton2 = { viewModel.resetProgramState() },
            isClosable = true,
            onClickClose = { viewModel.resetProgramState() }
        ),
        LevelResultScreen.WARNING
    )

    // The only button, "try again", just clears the warnings through resetProgramState. It does not
    // retry the failed action.
    ResultDialog.show(
        uiState.showError,
        DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            textButton1 = stringResource(id = R.string.btn_txt_try_again),
            onClickButton1 = { viewModel.resetProgramState() }
        ),
        LevelResultScreen.ERROR
    )

    // This check runs during composition, so closeActivity is called on every recomposition while
    // the flag stays true.
    if (uiState.showValidateAllEvents) {
        closeActivity()
    }

    // Each time the host reaches ON_RESUME, for example on returning from a screen opened through
    // onClickWorkout or onClickEvent, the program data is requested again.
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.getActiveProgram()
        }
    }
}
