/*
 * Shows one workout program and lets the user assign it, mark it a favourite or, when allowed,
 * delete it. The view model's UI state drives what is visible: the loading flag hides the bottom
 * bar, the program fills the scaffold body, and separate flags open the success, previous-training
 * warning and error dialogs. Assigning takes two steps: a check for an existing training, then
 * assignProgram once the user confirms. The buttons on dialogs driven by view-model flags call
 * resetState to close them, and loading starts from the ON_CREATE lifecycle event.
 */
package app.workout.program

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.ui.CompactDualTextRow
import app.ui.PrimaryButton
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.workout.WorkoutProgramScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram.WorkoutInProgram
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.BaseWorkoutViewModel

/**
 * Callbacks that take idProgram have it appended here, so callers need not capture it. The default
 * view model is resolved from Koin with idProgram and isFavorite as its creation parameters.
 */
@Composable
fun AssignProgramScreen(
    idProgram: String,
    isFavorite: Boolean,
    canDelete: Boolean,
    onBackPressed: () -> Unit,
    onClickEvent: (WorkoutItemInProgram, String) -> Unit,
    onClickInWorkout: (WorkoutInProgram, String) -> Unit,
    onAssinedProgramScreen: (String) -> Unit,
    viewModel: BaseWorkoutViewModel = koinViewModel { parametersOf(idProgram, isFavorite) }
) {
    val uiState = viewModel.getUiState().collectAsState()
    // Until the favourite flow emits, this value is false.
    val favoriteState = viewModel.getFavoriteState().collectAsState(false)
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    val onPrimaryColor = viewModel.customAppRepository.getButtonTextColor()
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Built as a lambda for Scaffold, it renders nothing while loading. The else belongs to the
    // canDelete check, so a deletable program gets a delete and assign pair, and any other program
    // gets a single assign button.
    val bottomBar: @Composable () -> Unit = {
        if (!uiState.value.isLoading)
            if (canDelete) {
                CompactDualTextRow(
                    modifier = Modifier.fillMaxWidth(),
                    leftText = stringResource(R.string.btn_txt_delete),
                    onClickLeft = { showDeleteDialog = true },
                    leftColor = primaryColor.toArgb().toLong() and 0xFFFFFFFFL,
                    rightText = stringResource(R.string.btn_txt_assign_program),
                    rightColor = onPrimaryColor.toArgb().toLong() and 0xFFFFFFFFL,
                    onClickRight = { viewModel.checkPreviousTrainingAndAssign() },
                )
            } else {
                PrimaryButton(
                    backgroundColor = primaryColor,
                    contentColor = onPrimaryColor,
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.btn_txt_assign_program),
                    onClick = { viewModel.checkPreviousTrainingAndAssign() }
                )
            }
    }

    // The body renders only once the view model holds a program. workoutId and the date pattern
    // are fixed, and the event callbacks add idProgram before reaching the caller.
    Scaffold(bottomBar = bottomBar) { innerPadding ->
        uiState.value.program?.let { program ->
            WorkoutProgramScreen(
                modifier = Modifier.padding(innerPadding),
                isLoading = uiState.value.isLoading,
                program = program,
                onBackPressed = onBackPressed,
                // The switch marks the program a favourite; favoriteState holds the current flag.
                onSwitchVisibility = { viewModel.setFavorite(it) },
                isEditMode = favoriteState.value as Boolean,
                workoutId = 0L,
                timeZoneData = viewModel.settingsRepository.getTimeZoneData(),
                formatDate = "dd/MM/yyyy",
                onClickVisibility = { viewModel.onWeekSelected(it) },
                onClickEvent = { onClickEvent(it, idProgram) },
                onClickInWorkout = { onClickInWorkout(it, idProgram) }
            )
        }
    }

    // Success dialog, shown while successAssignedProgram.first is true. Its button clears the
    // state and passes the pair's String, read at tap time, to onAssinedProgramScreen.
    ResultDialog.show(
        visible = uiState.value.successAssignedProgram.first,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_assigned_program),
            descriptionText = stringResource(R.string.txt_assigned_program_label),
            textButton1 = stringResource(R.string.btn_txt_it_is_understood),
            onClickButton1 = {
                viewModel.resetState()
                onAssinedProgramScreen(uiState.value.successAssignedProgram.second)
            }
        ),
        type = LevelResultScreen.SUCCESS
    )
    // Warning shown when an earlier training exists. Yes clears the flag and then calls
    // assignProgram; no only clears it, so the program stays unassigned.
    ResultDialog.show(
        visible = uiState.value.hasPreviousTraining,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            descriptionText = stringResource(R.string.txt_already_have_a_workout_msg),
            textButton1 = stringResource(R.string.btn_txt_yes),
            textButton2 = stringResource(R.string.btn_txt_no),
            onClickButton1 = {
                viewModel.resetState()
                viewModel.assignProgram()
            },
            onClickButton2 = { viewModel.resetState() }
        ),
        type = LevelResultScreen.WARNING
    )
    // Error dialog driven by isError; its retry button only resets state and does not repeat the
    // failed request.
    ResultDialog.show(
        visible = uiState.value.isError,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.msg_impossible_to_perform_the_action),
            additionalMsg = stringResource(R.string.msg_remember_connection_status),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { viewModel.resetState() }
        ),
        type = LevelResultScreen.ERROR
    )
    // The delete confirmation is held in local UI state, not view-model state. Yes hides it and
    // calls deleteProgram, and the result comes back through isDeleted below.
    ResultDialog.show(
        visible = showDeleteDialog,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_myworkout_detete_title),
            descriptionText = stringResource(R.string.txt_myworkout_detete_des),
            textButton1 = stringResource(R.string.btn_txt_yes),
            textButton2 = stringResource(R.string.btn_txt_no),
            onClickButton1 = {
                showDeleteDialog = false
                viewModel.deleteProgram(idProgram)
            },
            onClickButton2 = { showDeleteDialog = false }
        ),
        type = LevelResultScreen.WARNING
    )
    // This check runs on every recomposition, so resetState must clear isDeleted before the
    // next frame or onBackPressed fires repeatedly.
    if (uiState.value.isDeleted) {
        viewModel.resetState()
        onBackPressed()
    }

    LifeCycleEventListener { event ->
        when (event) {
            // Runs once per lifecycle creation, so returning to a recreated screen re-triggers
            // loadProgram on the view model.
            Lifecycle.Event.ON_CREATE -> viewModel.loadProgram()
            else -> {}
        }
    }
}
