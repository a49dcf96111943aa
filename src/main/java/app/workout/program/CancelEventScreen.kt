/*
 * Draws a workout event from a program and lets the user validate it, cancel it with a reason,
 * edit its details or change its notes, all through a view model that Koin builds from the program
 * id and item. While either of two collected states reports loading, only a centred loading
 * indicator is shown; otherwise a scaffold with toolbar, optional buttons and the activity body
 * appears. The edit, cancel-reason and error dialogs are composed after that choice, so they can
 * appear over either branch, and flags in the event state decide their visibility. The
 * cancel-reason buttons call cancelEvent and then closeDialog, which also backs the close and
 * retry buttons.
 */
package app.workout.program

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.ui.DualTextRow
import app.ui.LoadingIndicator
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import app.workout.ActivityScreen
import app.workout.edit.EditDetailsDialog
import app.workout.detailevent.DetailEventViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model receives idProgram and data as Koin parameters in that order. hideButtons
 * removes the bottom bar entirely, while showClose set to false keeps the bar but disables both
 * buttons and makes the activity body non-editable.
 */
@Composable
fun CancelEventScreen(
    idProgram: String,
    data: WorkoutItemInProgram,
    viewModel: DetailEventViewModel = koinViewModel(parameters = {
        parametersOf(
            idProgram, data
        )
    }),
    onBackClick: () -> Unit,
    hideButtons: Boolean = false,
    showClose: Boolean = true,
) {

    //region State
    val uiEvent by viewModel.uiEvent.collectAsState()
    // uiEvent carries the dialog, success and error flags, and uiState carries the event data;
    // both must stop loading before anything but the spinner is drawn.
    val state by viewModel.uiState.collectAsState()
    //endregion

    val colorApp = viewModel.settings.customAppRepository.getPrimaryColor()
    val textColorApp = viewModel.settings.customAppRepository.getButtonTextColor()
    val urlImage = viewModel.settings.customAppRepository.getStartImageUrl()

    //region Handlers
    val showCancelDialog = ShowCancelDialogAction(viewModel)

    // Handler objects are rebuilt on each recomposition; updateAnnotations is invoked with the new
    // note text, and the others are passed directly as click callbacks.
    val onValidate = ValidateEventAction(viewModel)
    val updateAnnotations = UpdateAnnotationsAction(viewModel)
    val showEditDialog = ShowEditDialogAction(viewModel)

    //endregion
    if (!uiEvent.loading && !state.loading) {
        // A successful validation navigates back, once, instead of drawing the scaffold.
        if (uiEvent.onValidateSuccess) {
            // Keyed on Unit, so recompositions with the flag still set do not relaunch it, and no
            // scaffold is drawn while this branch is active.
            LaunchedEffect(Unit) { onBackClick() }
        } else {
            // Colours go out as toArgb masked with 0xFFFFFFFF, turning the signed Int into its
            // unsigned 32-bit value, so opaque black, -16777216, becomes 4278190080. The title is
            // null when there is no data or no eventTypeTitle.
            Scaffold(topBar = {
                TopAppBarView.show(ToolbarConfig(titleText = state.data?.run { eventTypeTitle?.let { stringResource(it) } },
                    isBack = true,
                    onClickBack = { onBackClick() }))
            }, bottomBar = {
                if (!hideButtons) DualTextRow(
                    leftText = stringResource(R.string.btn_txt_cancel),
                    rightText = stringResource(R.string.btn_txt_validate),
                    leftColor = colorApp.toArgb().toLong() and 0xFFFFFFFFL,
                    rightColor = textColorApp.toArgb().toLong() and 0xFFFFFFFFL,
                    leftEnabled = showClose,
                    rightEnabled = showClose,
                    onClickLeft = showCancelDialog,
                    onClickRight = onValidate,
                )
            }, content = { paddingValues: PaddingValues ->
                ActivityScreen(paddingValues =
                    paddingValues,
                    editable = showClose,
                    event = state.data,
                    color = colorApp.toArgb().toLong() and 0xFFFFFFFFL,
                    customWorkoutPhoto = urlImage.orEmpty(),
                    onNoteChange = { annotation ->
                        updateAnnotations(annotation)
                    },
                    onEditClick = showEditDialog
                )
            })
        }
    } else {
        // The spinner uses the primary colour as a Compose Color, unlike the Long values passed
        // elsewhere.
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            LoadingIndicator(color = colorApp)
        }
    }

    // The edit dialog exists only once event data is loaded. Saving passes the edited form to
    // updateEventData without calling closeDialog, while dismissing calls closeDialog.
    state.data?.let { data ->
        EditDetailsDialog(
            isVisible = uiEvent.showEditDialog,
            dataItemForm = data,
            primaryColor = colorApp.toArgb().toLong() and 0xFFFFFFFFL,
            buttonTextColor = textColorApp.toArgb().toLong() and 0xFFFFFFFFL,
            onSaveClick = { viewModel.updateEventData(it) },
            onDismiss = { viewModel.closeDialog() }
        )
    }
    // Each of the three buttons maps to one CancellationReasonWorkout and then calls closeDialog,
    // so the dialog hides as soon as the cancel request is issued, whatever its outcome.
    ResultDialog.show(
        visible = uiEvent.showEventCancelDialog,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            textButton1 = stringResource(R.string.txt_event_cancel_dialog_op_one),
            textButton2 = stringResource(R.string.txt_event_cancel_dialog_op_two),
            textButton3 = stringResource(R.string.txt_event_cancel_dialog_op_three),
            descriptionText = stringResource(R.string.txt_event_cancel_dialog_description),
            onClickButton1 = {
                viewModel.cancelEvent(CancellationReasonWorkout.LACK_OF_MATERIAL_OR_SPACE)
                viewModel.closeDialog()
                              },
            onClickButton2 = {
                viewModel.cancelEvent(CancellationReasonWorkout.BE_INJURED)
                viewModel.closeDialog()
                             },
            onClickButton3 = {
                viewModel.cancelEvent(CancellationReasonWorkout.NOT_SUITABLE_FOR_ME)
                viewModel.closeDialog()
                             },
            onClickClose = { viewModel.closeDialog() },
            isClosable = true,
        ),
        type = LevelResultScreen.ERROR
    )
    // A single error dialog covers both update and validation failures. Its retry button only
    // calls closeDialog and does not repeat the failed action.
    ResultDialog.show(
        visible = uiEvent.onUpdateError || uiEvent.onValidateError, config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.msg_impossible_to_perform_the_action),
            additionalMsg = stringResource(R.string.txt_generic_error_message),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { viewModel.closeDialog() },
        ), type = LevelResultScreen.ERROR
    )
}
