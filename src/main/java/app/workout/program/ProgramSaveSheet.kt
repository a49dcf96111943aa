package app.workout.program

import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.common.dialogs.DialogMessageData
import app.common.dialogs.ErrorDialogShow
import app.common.dialogs.SaveProgramDialogs
import app.workout.program2.BaseViewModel
import app.workout2.EditableEventData
import app.workout2.WorkoutAction
import app.workout2.WorkoutOptionsMenu
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the program editor inside a modal bottom sheet whose only menu entry is SAVE_TRAINING. The
 * sheet starts hidden.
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
    viewModel: BaseViewModel = getViewModel(parameters = { parametersOf(idProgram) }),
) {
    // uiState drives the program view, the finalize warning, the error dialog and the close
    // request. Each of these is recomposed from this one flow.
    val uiState by viewModel.uiState().collectAsState()
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    val menuBackgroundColor = viewModel.customAppRepository.getPrimaryColorInt()

    // Only show() is ever called on this state. Hiding relies on the sheet's own dismiss gestures.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            WorkoutOptionsMenu.renderOptions(
                actionItems = mapOf(WorkoutAction.SAVE_TRAINING to true),
                actions = { action ->
                    scope.launch { sheetState.show() }
                    when (action) {
                        // SAVE_TRAINING is the only action offered, so every other action is
                        // ignored.
                        WorkoutAction.SAVE_TRAINING -> onClickSaveProgram()
                        else -> Unit
                    }
                }
            )
        },
    ) {
        // This is the shared program view from app.workout, not the WorkoutProgramScreen in this
        // package, which has a different signature. It is called by its full name to avoid a clash
        // with that function.
        app.workout.WorkoutProgramScreen(
            program = uiState.program,
            loading = uiState.loading,
            onBackPressed = onBackPressed,
            isReadOnly = false,
            isCompleted = false,
            appColor = primaryColor,
            timeZone = viewModel.timeZone.timeZoneData(),
            currentDate = viewModel.timeZone.date().getDate(),
            weekSelected = { viewModel.selectWeek(it) },
            eventClicked = { onClickEvent(EditableEventData(idProgram, it.toProgramDetailsItemDto(), viewModel.isEventSelected(it))) },
            selectionClicked = { onClickWorkout(it, viewModel.isEventSelected(it)) },
            footer = {
                FooterView(
                    backgroundColor = menuBackgroundColor,
                    renderIcon = {
                        AppButton(
                            title = stringResource(id = R.string.btn_txt_save_changes),
                            titleStyle = TextStyle(
                                color = primaryColor,
                                fontSize = 20.sp,
                                fontFamily = androidx.compose.ui.text.font.FontFamily(
                                    Font(R.font.tr_brushed_regular)
                                ),
                                textAlign = TextAlign.Center
                            ),
                            backgroundColor = primaryColor,
                            shape = RoundedCornerShape(16.dp),
                            disabledBackgroundColor = Color.LightGray,
                            isEnabled = viewModel.canFinalizeProgram(),
                            onClick = {
                                scope.launch { sheetState.show() }
                            }
                        )
                    }
                )
            }
        )
    }

    // Shown while finalizeProgram is set. Accepting finalizes the program. Cancelling or
    // dismissing clears the warning flags through hideWarnings.
    SaveProgramDialogs(
        show = uiState.finalizeProgram,
        DialogMessageData(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_has_unvalidated_events),
            message = stringResource(id = R.string.txt_programs_events_not_validated_question),
            acceptText = stringResource(id = R.string.btn_txt_yes_finalize_program),
            cancelText = stringResource(id = R.string.btn_txt_no_return),
            onAccept = { viewModel.finalizeProgram() },
            onCancel = { viewModel.hideWarnings() },
            isCancelable = true,
            onDismiss = { viewModel.hideWarnings() }
        ),
        LevelResultScreen.WARNING
    )

    // The only button, "try again", just clears the warnings through hideWarnings. It does not
    // retry the failed action.
    ErrorDialogShow(
        show = uiState.showError,
        DialogMessageData(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            message = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            acceptText = stringResource(id = R.string.btn_txt_try_again),
            onAccept = { viewModel.hideWarnings() }
        ),
        LevelResultScreen.ERROR
    )

    // This check runs during composition, so closeActivity is called on every recomposition while
    // the flag stays true. Whatever closeActivity does must be able to run more than once.
    if (uiState.showValidateAllEvents) {
        closeActivity()
    }

    // The view model refreshes on every ON_RESUME, including the first one, so edits made in
    // another screen show up when the user returns here.
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()
        }
    }
}
