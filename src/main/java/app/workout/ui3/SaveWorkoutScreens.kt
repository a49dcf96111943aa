/*
 * Renders the save-workout screen from the view model's UI state. While loading, it shows a
 * progress view; otherwise it shows the editable form, whose callbacks go back to the view model.
 * SaveWorkoutScreen always composes the saved effect and the error dialog, whatever the loading
 * state. When saved turns true, control passes to onClickSaved. The Try again button of the error
 * dialog calls publishState. SaveWorkoutContent is stateless: it receives plain values and
 * callbacks and lays them out in a LazyColumn.
 */
package app.workout.ui3

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import androidx.compose.foundation.layout.fillMaxSize
import app.config.PermissionStatus
import app.ui.PhotoPickerAction
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.poll.ui.PollRatingContent
import app.norvedex.SaveProgramsToMyWorkoutsViewModel
import app.norvedex.SaveToMyWorkoutsViewModel
import app.norvedex.updateWorkoutFavorite
import app.norvedex.updateWorkoutImage
import app.norvedex.updateWorkoutName

/**
 * Connects SaveToMyWorkoutsViewModel to the stateless SaveWorkoutContent and owns the navigation
 * callbacks for exit, saved, photo picking and permission requests.
 */
@Composable
fun SaveWorkoutScreen(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    onExitEvent: () -> Unit,
    onClickSaved: () -> Unit,
    openRequestPermissions: (PermissionStatus) -> Unit,
    openLoadPhoto: (PhotoPickerAction) -> Unit
) {
    // Reading uiState.value below subscribes this composable, so every new emission from the view
    // model recomposes the screen.
    val uiState = saveToMyWorkoutsViewModel.uiState.collectAsState()
    // The primary and button-text colors come from the settings repository's custom theme, and the
    // loading view and the form both use them.
    val theme = saveToMyWorkoutsViewModel.settingsRepository.customAppRepository
    val primaryColor = theme.getPrimaryColor()
    val secondaryColor = theme.getButtonTextColor()

    // Loading takes precedence over the form, but the LaunchedEffect and ResultDialog below stay
    // in composition in both branches.
    if (uiState.value.loading) {
        PollRatingContent(
            true,
            primaryColor,
            stringResource(R.string.txt_saving_program)
        )
    } else {
        // isProgram is true only for the SaveProgramsToMyWorkoutsViewModel subtype. Both
        // permission callbacks first reset the status to PERMISSIONS_NOT_CONSULTED, and
        // requestPermissions then also opens the system request.
        SaveWorkoutContent(
            permissionsGranted = uiState.value.permissionStatus,
            nameEditable = uiState.value.template.name,
            photoUri = uiState.value.photoUri,
            favorite = uiState.value.template.isFavorite,
            isProgram = saveToMyWorkoutsViewModel is SaveProgramsToMyWorkoutsViewModel,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            clickBack = onExitEvent,
            clickSave = { saveToMyWorkoutsViewModel.saveToMyWorkouts() },
            openLoadPhoto = openLoadPhoto,
            updateName = { saveToMyWorkoutsViewModel.updateWorkoutName(it) },
            updateFavorite = { saveToMyWorkoutsViewModel.updateWorkoutFavorite(it) },
            requestPermissions = {
                saveToMyWorkoutsViewModel.updatePermissionsGranted(PermissionStatus.PERMISSIONS_NOT_CONSULTED)
                openRequestPermissions(it)
            },
            resetPermissions = {
                saveToMyWorkoutsViewModel.updatePermissionsGranted(PermissionStatus.PERMISSIONS_NOT_CONSULTED)
            },
            updateUri = { photo, uri ->
                saveToMyWorkoutsViewModel.updateWorkoutImage(photo, uri)
            }
        )
    }

    // This runs once each time saved becomes true, not on every recomposition while it stays
    // true.
    LaunchedEffect(uiState.value.saved) {
        // The effect also restarts when saved goes back to false, so this check limits
        // onClickSaved to the true transition.
        if (uiState.value.saved) {
            onClickSaved()
        }
    }

    // The dialog's visibility follows uiState.error directly, and its retry button asks the view
    // model to publish its state again.
    ResultDialog.show(
        visible = uiState.value.error,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            additionalMsg = stringResource(id = R.string.msg_remember_connection_status),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { saveToMyWorkoutsViewModel.publishState() }
        ),
        type = LevelResultScreen.ERROR
    )
}

/**
 * Holds no state of its own: every value comes from the caller, and every edit is reported through
 * a callback.
 */
@Composable
fun SaveWorkoutContent(
    permissionsGranted: PermissionStatus?,
    nameEditable: String,
    photoUri: Uri?,
    favorite: Boolean,
    isProgram: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    clickBack: () -> Unit,
    clickSave: () -> Unit,
    openLoadPhoto: (PhotoPickerAction) -> Unit,
    updateName: (String) -> Unit,
    updateFavorite: (Boolean) -> Unit,
    requestPermissions: (PermissionStatus) -> Unit,
    resetPermissions: () -> Unit,
    updateUri: (PhotoPickerAction, Uri) -> Unit
) {
    // The keyboard controller and focus manager are read from composition locals here and passed
    // down, so SaveSessionContent uses the same instances.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))
    ) {
        // The whole form sits in one lazy item, so it scrolls as a single block inside the
        // full-size white column.
        item {
            SaveSessionContent(
                clickBack = clickBack,
                isProgram = isProgram,
                nameEditable = nameEditable,
                updateName = updateName,
                photoUri = photoUri,
                updateUri = updateUri,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                keyboardController = keyboardController,
                focusManager = focusManager,
                favorite = favorite,
                updateFavorite = updateFavorite,
                clickSave = clickSave
            )
        }
    }
}
