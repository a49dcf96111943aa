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
import app.workout.WorkoutProgramScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram.WorkoutInProgram
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.BaseWorkoutViewModel

@Composable
fun AssignProgramScreen(
    idProgram: String,
    isAssignable: Boolean,
    canDelete: Boolean,
    onBackPressed: () -> Unit,
    onClickEvent: (WorkoutItemInProgram, String) -> Unit,
    onClickInWorkout: (WorkoutInProgram, String) -> Unit,
    onAssinedProgramScreen: (String) -> Unit,
    viewModel: BaseWorkoutViewModel = koinViewModel { parametersOf(idProgram, isAssignable) }
) {
    val uiState = viewModel.uiState.collectAsState()
    val events = viewModel.events.collectAsState()
    val primaryColor = viewModel.customAppRepository.getPrimaryColor()
    val onPrimaryColor = viewModel.customAppRepository.getButtonTextColor()
    var showDeleteDialog by remember { mutableStateOf(false) }
    // The bar is hidden entirely while loading; when shown, canDelete picks a two-action row
    // (delete plus assign) over a single assign button.
    val bottomBar: @Composable () -> Unit = {
        if (!uiState.value.isLoading)
            if (canDelete) {
                CompactDualTextRow(
                    modifier = Modifier.fillMaxWidth(),
                    startText = stringResource(R.string.btn_txt_delete),
                    onStartClick = { showDeleteDialog = true },
                    startTextColor = primaryColor,
                    endText = stringResource(R.string.btn_txt_assign_program),
                    endTextColor = onPrimaryColor,
                    onEndClick = { viewModel.onCancel() },
                )
            } else {
                AppButton(
                    text = stringResource(R.string.btn_txt_assign_program),
                    action = { viewModel.onCancel() },
                    backgroundColor = primaryColor,
                    contentColor = onPrimaryColor
                )
            }
    }

    Scaffold(bottomBar = bottomBar) { innerPadding ->
        WorkoutProgramScreen(
            modifier = Modifier.padding(innerPadding),
            isLoading = uiState.value.isLoading,
            workoutProgram = uiState.value.program,
            onSaveCompletedWorkout = onBackPressed,
            isLoadingEvents = { viewModel.setLoading(it) },
            uiEvents = events.value,
            actionColor = primaryColor,
            timeZoneData = viewModel.settingsRepository.getTimeZoneData(),
            serverDate = viewModel.settingsRepository.getServerDate().getDate(),
            onDescriptionAction = RedeemItemKt(viewModel),
            openVideoAction = TagsSecondary(idProgram, onClickEvent),
            onDiaryAction = DiaryCloseAction(idProgram, onClickInWorkout)
        )
    }

    // Shown while the first element of the pair is true; the second element is the id handed to
    // the next screen after acknowledging.
    ResultDialog.show(
        show = uiState.value.successAssignedProgram.first,
        dialogScreenConfig = DialogScreenConfig(
            title = stringResource(R.string.txt_congratulations),
            message = stringResource(R.string.txt_assigned_program),
            description = stringResource(R.string.txt_assigned_program_label),
            fistBtnText = stringResource(R.string.btn_txt_it_is_understood),
            firstBtnAction = {
                viewModel.onStartWorkout()
                onAssinedProgramScreen(uiState.value.successAssignedProgram.second)
            }
        ),
        type = LevelResultScreen.SUCCESS
    )
    // Asks whether to replace an existing workout; yes saves after the reset, no only resets, and
    // both dismiss the dialog through state.
    ResultDialog.show(
        show = uiState.value.isSaved,
        dialogScreenConfig = DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            message = stringResource(R.string.txt_already_have_a_workout),
            description = stringResource(R.string.txt_already_have_a_workout_msg),
            fistBtnText = stringResource(R.string.btn_txt_yes),
            secondBtnText = stringResource(R.string.btn_txt_no),
            firstBtnAction = {
                viewModel.onStartWorkout()
                viewModel.onSaveWorkout()
            },
            secondBtnAction = { viewModel.onStartWorkout() }
        ),
        type = LevelResultScreen.WARNING
    )
    // Error dialog driven by isSending; its retry button only resets state and does not repeat the
    // failed request.
    ResultDialog.show(
        show = uiState.value.isSending,
        dialogScreenConfig = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            message = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            descriptionSecond = stringResource(R.string.msg_remember_connection_status),
            fistBtnText = stringResource(R.string.btn_txt_try_again),
            firstBtnAction = { viewModel.onStartWorkout() }
        ),
        type = LevelResultScreen.ERROR
    )
    // Delete confirmation is local UI state, so it does not survive recreation; it closes before
    // the delete request starts.
    ResultDialog.show(
        show = showDeleteDialog,
        dialogScreenConfig = DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            message = stringResource(R.string.txt_myworkout_detete_title),
            description = stringResource(R.string.txt_myworkout_detete_des),
            fistBtnText = stringResource(R.string.btn_txt_yes),
            secondBtnText = stringResource(R.string.btn_txt_no),
            firstBtnAction = {
                showDeleteDialog = false
                viewModel.onQueryChanged(idProgram)
            },
            secondBtnAction = { showDeleteDialog = false }
        ),
        type = LevelResultScreen.WARNING
    )
    // This check runs on every recomposition, so onStartWorkout must clear isCompleted before the
    // next frame or onBackPressed fires repeatedly.
    if (uiState.value.isCompleted) {
        viewModel.onStartWorkout()
        onBackPressed()
    }

    LifeCycleEventListener { event ->
        when (event) {
            // Runs once per lifecycle creation, so returning to a recreated screen re-triggers
            // onBack on the view model.
            Lifecycle.Event.ON_CREATE -> viewModel.onBack()
            else -> {}
        }
    }
}
