/*
 * Renders a workout detail screen from a view model's uiState and events flows, and stacks one
 * assign dialog and four ResultDialogs on top of the content. Content buttons either set local
 * remembered flags, which open the assign or delete dialogs, or call view model actions directly.
 * The view model's resulting flags then decide which result dialog is visible. Dialog buttons
 * clear those flags through closeDialog or by resetting the local flag. The outcome reaches the
 * caller through onActionAssinedWorkoutSuccess after an assignment or onBackClick after a delete.
 */
package app.workout.ui3

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import customapp.CustomAppRepository
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
import app.workout.WorkoutDetailContent
import app.workout.edit.AssignWorkoutDialog
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.dialog.ResultDialog
import app.dialog.DialogScreenConfig

@Composable
fun mainSeeWorkoutScreen(
    onBackClick: () -> Unit,
    workoutTemplateId: String,
    assignedWorkoutId: String? = null,
    isEditable: Boolean,
    isPreview: Boolean = false,
    viewModel: PreviewSelfAssignedWorkoutViewModel = koinViewModel {
        // Koin passes these values by position, so their order must match the view model
        // definition. This default only runs when the caller passes no viewModel.
        parametersOf(
            isEditable,
            workoutTemplateId,
            assignedWorkoutId
        )
    },
    onActionAssinedWorkoutSuccess: (idAssignedWorkout: String) -> Unit,
    onShowDetailExercise: (exercise: ExerciseForDetailExerciseScreen, workoutId: String) -> Unit,
) {
    // Each emission from either flow recomposes the screen. uiState carries the workout data and
    // the assign and load flags, while events carries the delete outcomes.
    val uiState by viewModel.uiState.collectAsState()
    val eventsState by viewModel.events.collectAsState()

    // These settings and colours are read from the view model's repository again on every
    // recomposition, not cached here.
    val settings = viewModel.settings.getBookingSettings()
    val customApp: CustomAppRepository = viewModel.settings.customAppRepository
    val colorPrimary: Color = customApp.getPrimaryColor()
    val buttonTextColor = customApp.getButtonTextColor()
    val urlImage: String? = customApp.getStartImageUrl()
    val context = LocalContext.current

    // These flags are held with remember, so they survive recomposition but are not saved across
    // configuration changes. They only control the assign and delete dialogs.
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val showAssignSuccess = remember { mutableStateOf(false) }

    val workoutData = uiState.data //(Workout)
    val workoutFavorite = uiState.isFavorite
    val loading = uiState.loading
    WorkoutDetailContent(
        containerColor = colorPrimary,
        contentColor = buttonTextColor,
        onBackClick = onBackClick,
        urlImage = urlImage,
        isLoading = loading,
        onFavoriteClick = {
            viewModel.setFavorite(it)
        },
        onShowDetailExercise = {
            onShowDetailExercise(it, workoutTemplateId)
        },
        onAssignWorkoutClick = {
            showAssignSuccess.value = true
        },
        showSharedButton = isPreview,
        onClickDelete = {
            showDeleteConfirmation.value = true
        },
        onRetry = {
            viewModel.initUiData()
        },
        isWorkoutFavorite = workoutFavorite,
        isAssignedWorkout = assignedWorkoutId != null,
        workoutData = workoutData,
        settings = settings
    )

    // The assign dialog is composed only once workout data exists. If the data is null,
    // showAssignSuccess can be true while no dialog appears. A null name is shown as an empty
    // string.
    workoutData?.let { workoutData ->
        AssignWorkoutDialog(
            showPopUp = showAssignSuccess.value,
            onDismissRequest = {
                showAssignSuccess.value = false
            },
            workoutName = workoutData.name ?: "",
            idWorkout = workoutTemplateId,
            isLoading = uiState.loading,
            urlImage = workoutData.urlImage,
            urlThumbnailImage = workoutData.urlThumbnailImage,
            onClickAccept = {
                showAssignSuccess.value = false
                viewModel.selfAssignWorkout()
            }
        )
    }
    // This dialog is visible while successAssignedWorkout is true. Its button first clears the
    // dialog state through closeDialog and then reports the id.
    ResultDialog.show(
        uiState.successAssignedWorkout,
        DialogScreenConfig(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            descriptionText = stringResource(R.string.txt_msg_workout_assigned),
            textButton1 = stringResource(R.string.btn_txt_it_is_understood),
            onClickButton1 = {
                viewModel.closeDialog()
                uiState.idAssignedWorkout?.let {
                    // The caller is notified only when the view model has an assigned id. If
                    // idAssignedWorkout is null, the dialog just closes.
                    onActionAssinedWorkoutSuccess(it)
                }
            }
        ),
        type = LevelResultScreen.SUCCESS
    )

    // This dialog asks whether to proceed when a workout is already assigned. Yes closes it and
    // calls requestAssignedWorkout, while No or dismissing only closes it.
    ResultDialog.show(
        uiState.hasAPreviousWorkout,
        DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            descriptionText = stringResource(R.string.txt_already_have_a_workout_msg),
            textButton1 = stringResource(R.string.btn_txt_yes),
            textButton2 = stringResource(R.string.btn_txt_no),
            onClickButton1 = {
                viewModel.closeDialog()
                viewModel.requestAssignedWorkout()
            },
            onClickClose = {
                viewModel.closeDialog()
            }
        ),
        type = LevelResultScreen.WARNING
    )

    // Delete
    ResultDialog.show(
        showDeleteConfirmation.value,
        DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_myworkout_detete_title),
            descriptionText = stringResource(R.string.txt_myworkout_detete_des),
            textButton1 = stringResource(R.string.btn_txt_yes),
            textButton2 = stringResource(R.string.btn_txt_no),
            onClickButton1 = {
                showDeleteConfirmation.value = false
                viewModel.deleteMyWorkout(workoutTemplateId)
            },
            onClickClose = {
                showDeleteConfirmation.value = false
            }
        ),
        type = LevelResultScreen.WARNING
    )

    // One error dialog serves both a failed assignment and a failed delete. Its button only calls
    // closeDialog, so the user must repeat the action to try it again.
    ResultDialog.show(
        (uiState.errorRequestAssignWorkout || eventsState.deleteResponseError),
        DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.msg_impossible_to_perform_the_action),
            additionalMsg = stringResource(R.string.msg_remember_connection_status),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = {
                viewModel.closeDialog()
            }
        ),
        type = LevelResultScreen.ERROR
    )

    // This check runs in the composition body, not in an effect. The toast appears on the
    // recomposition where the flag is true.
    if (uiState.errorRequestWorkoutData) {
        //Al recibir uiState.errorRequestWorkoutData: mostramos Toast y reiniciamos el estado
        Toast.makeText(
            context,
            stringResource(R.string.txt_generic_error_message),
            Toast.LENGTH_LONG
        ).show()
        // Resetting the flag here keeps the next recomposition from showing the toast again.
        viewModel.resetPreviewState()
    }

    // The events are reset before navigating back, so the success flag cannot fire onBackClick a
    // second time.
    if (eventsState.deleteMyWorkoutSuccess) {
        viewModel.closeDialog()
        onBackClick()
    }
}
