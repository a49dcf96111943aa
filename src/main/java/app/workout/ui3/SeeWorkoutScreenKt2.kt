/*
 * Shows a self-assigned exercise's detail and reacts to the view model's assignment result through
 * three dialogs. Each dialog is driven by its own flag in the collected UI state: success, an
 * existing workout, or a failed request. Every dialog button first calls closeDialog on the view
 * model. The "yes" and retry buttons then launch requestAssignedWorkout in the view model's scope.
 * Navigation leaves the screen through the back callback, the history callback, or the success
 * callback with the assigned workout id.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.workout.navigation.ExerciseForDetailExerciseScreen
import workout.viewmodels.SelfAssignedDetailExerciseViewModel
import detail.ExerciseTemplateDetail
import app.dialog.ResultDialog
import app.dialog.DialogScreenConfig
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun MainSeeWorkoutScreen(
    onBackClick: () -> Unit,
    onClickNavToHistorical: (idExercise: String, titleExercise: String) -> Unit,
    workoutTemplateId: String,
    exerciseUi: ExerciseForDetailExerciseScreen,
    viewModel: SelfAssignedDetailExerciseViewModel = koinViewModel { parametersOf(workoutTemplateId) },
    onActionAssignedWorkoutSuccess: (idWorkout: String) -> Unit
) {
    // Collection follows the lifecycle, and the button lambdas read uiState.value when they run,
    // so they see the latest state rather than the state at composition.
    val uiState = viewModel.uiState
        .collectAsStateWithLifecycle()
    // Regional configuration and primary colour are read again on every recomposition and passed
    // down to the detail view.
    val regionalConfiguration =
        viewModel.settings
            .getRegionalConfiguration()
    val primaryColor =
        viewModel.settings.customAppRepository
            .getPrimaryColor()
    // The Scaffold's padding is applied to the detail content so it is not drawn under the
    // scaffold's bars.
    Scaffold { paddingValues ->
        ExerciseTemplateDetail(
            onBackClick = onBackClick,
            isLoading = uiState.value.loading,
            actionColor = primaryColor,
            settings = regionalConfiguration,
            onClickNavToHistorical = {
                onClickNavToHistorical(exerciseUi.idExercise.toString(), exerciseUi.title.orEmpty())
            },
            exercise = exerciseUi,
            modifier = Modifier.padding(paddingValues)
        )
    }
    // Success dialog: confirming closes it and then forwards the assigned workout id; when that id
    // is null, only the dialog is closed and no navigation happens.
    ResultDialog.show(
        visible = uiState.value.successAssignedWorkout,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            descriptionText = stringResource(R.string.txt_msg_workout_assigned),
            textButton1 = stringResource(
                R.string.btn_txt_it_is_understood
            ),
            onClickButton1 = {
                viewModel.closeDialog()
                uiState.value.idAssignedWorkout?.also(onActionAssignedWorkoutSuccess)
            }
        ),
        type = LevelResultScreen.SUCCESS
    )
    // Warning shown when a workout already exists: "yes" closes the dialog and requests the
    // assignment again, "no" only closes it. The three dialogs use separate flags, and nothing
    // here stops more than one from showing at once.
    ResultDialog.show(
        visible = uiState.value.hasAPreviousWorkout,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            descriptionText = stringResource(
                R.string.txt_already_have_a_workout_msg
            ),
            textButton1 = stringResource(R.string.btn_txt_yes),
            textButton2 = stringResource(R.string.btn_txt_no),
            onClickButton1 = {
                viewModel.closeDialog()
                viewModel.viewModelScope.launch {
                    // Launched in viewModelScope rather than a composition scope, so the request
                    // keeps running if this screen leaves composition.
                    viewModel.requestAssignedWorkout()
                }
            },
            onClickButton2 = {
                viewModel.closeDialog()
            }
        ),
        type = LevelResultScreen.WARNING
    )
    ResultDialog.show(
        visible = uiState.value.errorRequest,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(
                R.string.msg_impossible_to_perform_the_action
            ),
            additionalMsg = stringResource(
                R.string.msg_remember_connection_status
            ),
            textButton1 = stringResource(
                R.string.btn_txt_try_again
            ),
            onClickButton1 = {
                viewModel.closeDialog()
                viewModel.viewModelScope.launch {
                    // Retry repeats the assignment that failed.
                    viewModel.requestAssignedWorkout()
                }
            }
        ),
        type = LevelResultScreen.ERROR
    )
}
