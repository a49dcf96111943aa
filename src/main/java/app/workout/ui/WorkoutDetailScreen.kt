/*
 * Shows a workout's details in read-only form. Koin builds a view model with the workout id as its
 * parameter, and that view model supplies the loading flag, the data and the error state. Its
 * settings repository supplies the colours, start image and regional configuration. The favourite,
 * start, share and edit actions are wired to handlers that do nothing, and only exercise details
 * stay active. A result dialog tied to the loading error offers a retry or a way out.
 */
package app.workout.ui

import util.StringResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.workout.WorkoutDetailContent
import app.workout.navigation.ExerciseForDetailExerciseScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.WorkoutDetailsInCalendarViewModel

@Composable
fun WorkoutDetailScreen(
    workoutId: String,
    onBackClick: () -> Unit,
    viewModel: WorkoutDetailsInCalendarViewModel = koinViewModel(parameters = {
        parametersOf(workoutId)
    }),
    onClickDetails: (ExerciseForDetailExerciseScreen) -> Unit
) {
    // Collecting the flow as state makes this screen recompose each time the view model emits a
    // new state.
    val uiState by viewModel.uiState.collectAsState()

    val customAppRepository = viewModel.settingsRepository.customAppRepository
    val primaryColor = customAppRepository.getPrimaryColor()
    val buttonColor = customAppRepository.getButtonTextColor()
    val startImageUrl = customAppRepository.getStartImageUrl()
    // The data is null until loading succeeds, so the favourite flag falls back to false during
    // that time.
    val isFavorite = uiState.data?.isFavorite ?: false

    WorkoutDetailContent(
        onBackPressed = onBackClick,
        primaryColor = primaryColor,
        buttonColor = buttonColor,
        startImageUrl = startImageUrl,
        isFavorite = isFavorite,
        loading = uiState.loading,
        registerSettings = viewModel.settingsRepository.getRegionalConfiguration(),
        workoutUI = uiState.data,
        isEditable = false,
        onClickFavorite = BooleanNoOpHandler,
        onClickDetails = onClickDetails,
        onClickStart = WorkoutDetailNoOpAction,
        onClickShare = WorkoutDetailNoOpCallback,
        onClickEdit = WorkoutDetailNoOpHandler
    )

    // The dialog is tied to errorLoading. Retry calls initData again on the same view model, and
    // closing runs the same back callback as the back button.
    ResultDialog(
        uiState.errorLoading, DialogScreenConfig(
            StringResources.getString(R.string.txt_ops),
            StringResources.getString(R.string.txt_something_didnt_go_well),
            StringResources.getString(R.string.msg_impossible_to_perform_the_action),
            StringResources.getString(R.string.msg_remember_connection_status),
            StringResources.getString(R.string.btn_txt_try_again),
            onClickButton = { viewModel.initData() },
            showCloseButton = true,
            onClose = onBackClick
        ), LevelResultScreen.ERROR
    )
}
