package app.workout.ui3

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import components.PhotoPickerType
import config.TypePermissions
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import loading.PollRatingContent
import app.norvedex.SaveProgramsViewModel
import app.norvedex.SaveToMyWorkoutsViewModel

/**
 * Shows a saving indicator while saving, otherwise the editable form, plus an error dialog driven
 * by the same state.
 */
@Composable
fun SaveWorkoutScreen(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    onBackPressed: () -> Unit,
    onClickSaved: () -> Unit,
    openRequestPermissions: (TypePermissions) -> Unit,
    openLoadPhoto: (PhotoPickerType) -> Unit
) {
    val uiState = saveToMyWorkoutsViewModel.uiStateFlow.collectAsState()
    val theme = saveToMyWorkoutsViewModel.theme
    val primaryColor = theme.colors.primary()
    val secondaryColor = theme.colors.secondary()

    // The form is replaced, not overlaid, while saving, so no edits can be made until saving ends.
    if (uiState.value.saving) {
        PollRatingContent(
            true,
            primaryColor,
            stringResource(R.string.txt_saving_program)
        )
    } else {
        SaveWorkoutContent(
            permissionsGranted = uiState.value.permissionsGranted,
            nameEditable = uiState.value.routine.name,
            photoUri = uiState.value.photoUri,
            favorite = uiState.value.routine.isFavorite,
            isProgram = saveToMyWorkoutsViewModel is SaveProgramsViewModel,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            clickBack = onBackPressed,
            clickSave = { saveToMyWorkoutsViewModel.saveToMyWorkouts() },
            openLoadPhoto = openLoadPhoto,
            updateName = { saveToMyWorkoutsViewModel.updateName(it) },
            updateFavorite = { saveToMyWorkoutsViewModel.updateFavorite(it) },
            requestPermissions = {
                saveToMyWorkoutsViewModel.updatePermissionsGranted(TypePermissions.PERMISSIONS_NOT_CONSULTED)
                openRequestPermissions(it)
            },
            resetPermissions = {
                saveToMyWorkoutsViewModel.updatePermissionsGranted(TypePermissions.PERMISSIONS_NOT_CONSULTED)
            },
            updateUri = { photo, uri ->
                saveToMyWorkoutsViewModel.updatePhoto(photo, uri)
            }
        )
    }

    // This runs on every recomposition while finished stays true, so the callback can be called
    // more than once.
    if (uiState.value.finished) {
        onClickSaved()
    }

    // Always composed; visibility depends on the error flag, and dismissing resets the whole UI
    // state.
    ResultDialog(
        isError = uiState.value.error,
        dialogConfig = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            description = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            descriptionTwo = stringResource(id = R.string.msg_remember_connection_status),
            acceptionText = stringResource(R.string.btn_txt_try_again),
            dismissAction = { saveToMyWorkoutsViewModel.resetUiState() }
        ),
        resultDialogType = LevelResultScreen.ERROR
    )
}

/**
 * Stateless form; every change is reported through the callbacks.
 */
@Composable
fun SaveWorkoutContent(
    permissionsGranted: TypePermissions,
    nameEditable: String,
    photoUri: Uri?,
    favorite: Boolean,
    isProgram: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    clickBack: () -> Unit,
    clickSave: () -> Unit,
    openLoadPhoto: (PhotoPickerType) -> Unit,
    updateName: (String) -> Unit,
    updateFavorite: (Boolean) -> Unit,
    requestPermissions: (TypePermissions) -> Unit,
    resetPermissions: () -> Unit,
    updateUri: (PhotoPickerType, Uri) -> Unit
) {
    // Keyboard and focus controllers are read here and handed down so the content can hide the
    // keyboard and clear focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    LazyColumn(
        modifier = w.m1_2.f(Modifier).background(colorResource(R.color.white))
    ) {
        // A single lazy item holds the whole form, so the column only gives scrolling.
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
