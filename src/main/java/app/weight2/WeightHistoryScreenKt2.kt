package app.weight2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.compose.healthstatus.HealthStatus
import app.date.DateFormatter
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.weight.DeleteWeightJob
import app.weight.GetWeightProDetailsViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Detail screen for one weight measurement with a bottom delete action and a confirmation dialog.
 * A null id sends the user back instead of loading anything.
 */
@Composable
fun WeightHistoryScreen(
    onBackPressed: () -> Unit,
    onClickSettings: () -> Unit,
    id: String?,
    viewModel: GetWeightProDetailsViewModel = koinViewModel()
) {
    val stateUI by viewModel.state.collectAsState()
    val colorPrimary = viewModel.settingsRepository.appColors.getColorPrimary()
    val colorSecondary = viewModel.settingsRepository.appColors.getColorSecondary()
    val stepIdx = remember {
        mutableStateOf(WeightStep.OBTAINED_DATA)
    }
    // Every step is paired with true, so each tab label is resolved from its string resource on
    // every recomposition.
    val staticSteps = WeightStep.values().map { it.stringResId.let { stringResource(it) } to true }
    val deleteMeasureDialogState = remember { mutableStateOf(false) }
    // onBackPressed is called during composition, so it can run again on each recomposition while
    // id stays null.
    if (id == null) {
        onBackPressed()
    } else {
        // While loading, only a progress indicator is drawn; the dialogs below are still composed.
        if (stateUI.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorPrimary
                )
            }
        } else {
            val weightData = stateUI.weightData
            // With loading finished and no weight data, the screen body is empty and only the
            // dialogs can appear.
            if (weightData != null) {
                val settings = viewModel.settingsRepository.getRegionalConfiguration()
                val timeZone = viewModel.settingsRepository.getTimeZoneData().getTimeZoneByIana()
                // formattedDate stays null when the measurement has no date.
                val formattedDate = weightData.date?.let { date ->
                    DateFormatter.formatDate(date, settings.date, timeZone)
                }
                val staticStatusData: List<HealthStatus> = stateUI.healthStatus
                val data: List<WeightDataProDetails> = stateUI.details

                Scaffold(bottomBar = {
                    o0_2.c(
                        colorPrimary,
                        colorSecondary,
                        stringResource(R.string.btn_txt_delete)
                    ) {
                        deleteMeasureDialogState.value = true
                    }
                }, content = { paddingValues ->
                    WeightProScreen(
                        modifier = Modifier.padding(paddingValues),
                        colorPrimary = colorPrimary,
                        onBackPressed = onBackPressed,
                        onClickSettings = onClickSettings,
                        weightData = weightData,
                        formattedDate = formattedDate,
                        staticStatusData = staticStatusData,
                        data = data,
                        measuresSettings = settings,
                        staticSteps = staticSteps,
                        selectedTabIdx = stepIdx.value,
                        onTabIdxChange = { index -> stepIdx.value = WeightStep.values()[index] },
                    )
                })
            }
        }

        // Confirming sets the state to loading before the delete job starts, so the progress
        // indicator shows while the job runs in viewModelScope. The dialog is closed on the same
        // click.
        ResultDialog.show(
            show = deleteMeasureDialogState.value,
            screenConfig = DialogScreenConfig(
                title = stringResource(R.string.txt_warning),
                subtitle = stringResource(R.string.txt_delete_measure),
                descriptionText = stringResource(R.string.txt_info_delete_measure),
                textButton1 = stringResource(R.string.btn_txt_yes),
                textButton2 = stringResource(R.string.btn_txt_no),
                onClickButton1 = {
                    viewModel.uiState.value = GetWeightProDetailsViewModel.UiState(isLoading = true)
                    viewModel.viewModelScope.launch(block = DeleteWeightJob(onBackPressed, viewModel, id))
                    deleteMeasureDialogState.value = false
                },
                onClickButton2 = {
                    deleteMeasureDialogState.value = false
                },
            ),
            levelResult = LevelResultScreen.WARNING
        )

        // Shown whenever the state reports an error. Retrying reloads the same id, and closing
        // leaves the screen.
        ResultDialog.show(
            show = stateUI.isError,
            screenConfig = DialogScreenConfig(
                title = stringResource(R.string.txt_ops),
                subtitle = stringResource(R.string.txt_something_didnt_go_well),
                descriptionText = stringResource(R.string.msg_impossible_to_perform_the_action),
                additionalMsg = stringResource(R.string.msg_remember_connection_status),
                textButton1 = stringResource(R.string.btn_txt_try_again),
                onClickButton1 = { viewModel.loadWeightDetails(id) },
                onClickClose = onBackPressed
            ),
            levelResult = LevelResultScreen.ERROR,
        )

        // Details load once, on ON_CREATE, so returning from the background does not reload them.
        LifeCycleEventListener { event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    viewModel.loadWeightDetails(id)
                }

                else -> {}
            }
        }
    }
}
