/*
 * Shows one weight measurement, loaded through GetWeightProDetailsViewModel when the lifecycle
 * reaches ON_CREATE. Composition branches on the collected state: a spinner while loading,
 * WeightProScreen with a delete button once data exists, and nothing when data is missing. Below
 * that content two dialogs are composed on every pass, a delete confirmation driven by local state
 * and an error dialog driven by the view model's showError flag. The selected tab is local
 * remembered state, so it survives recomposition but restarts at the data tab when the screen
 * leaves composition.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.compose.healthstatus.HealthStatus
import dateformat.DateFormatter
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.weight.GetWeightProDetailsViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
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
    // collectAsState recomposes this screen on every new state the view model emits.
    val stateUI by viewModel.state.collectAsState()
    // Both colors are read from the app's custom settings on every recomposition.
    val colorPrimary = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val colorSecondary = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    // onClickTab maps a tab index to WeightStep by ordinal, so listTabs must follow
    // WeightStep.values() order, which staticSteps does; an index outside that range throws.
    val stepIdx = remember {
        mutableStateOf(WeightStep.DATA)
    }
    // Every step is paired with true, so each tab label is resolved from its string resource on
    // every recomposition.
    val staticSteps = WeightStep.values().map { it.stringResId.let { stringResource(it) } to true }
    // Drives only the delete confirmation: the bottom button sets it and both dialog buttons clear
    // it, and confirming passes onBackPressed on to deleteWeight.
    val deleteMeasureDialogState = remember { mutableStateOf(false) }
    // onBackPressed is called during composition, so it can run again on each recomposition while
    // id stays null.
    if (id == null) {
        onBackPressed()
    } else {
        // While loading, only a progress indicator is drawn; the dialogs below are still composed.
        if (stateUI.loading) {
            // The spinner replaces the whole content, including the delete button.
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorPrimary
                )
            }
        } else {
            // Read once into a local so the null check smart-casts it for the calls below.
            val weightData = stateUI.weightDataPro
            // With loading finished and no weight data, the screen body is empty and only the
            // dialogs can appear.
            if (weightData != null) {
                // Regional settings and the time zone are read again on every recomposition of
                // this branch.
                val settings = viewModel.settingsRepository.getRegionalConfiguration()
                val timeZone = viewModel.settingsRepository.getTimeZoneData().timeZoneByIana
                // formattedDate stays null when the measurement has no date.
                val formattedDate = weightData.date?.let { date ->
                    DateFormatter.formatDate(date, settings.date, timeZone)
                }
                // Both lists come straight from the state and are passed on without filtering.
                val staticStatusData: List<HealthStatus> = stateUI.healthStatus
                val data: List<WeightDataProDetails> = stateUI.healthData

                // The delete button sits in the bottom bar, and the padding Scaffold supplies
                // keeps WeightProScreen clear of it.
                Scaffold(bottomBar = {
                    Button(
                        onClick = { deleteMeasureDialogState.value = true },
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorPrimary, contentColor = colorSecondary),
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    ) { Text(stringResource(R.string.btn_txt_delete)) }
                }, content = { paddingValues ->
                    WeightProScreen(
                        modifier = Modifier.padding(paddingValues),
                        colorPrimary = colorPrimary,
                        onClickBack = onBackPressed,
                        onClickSettings = onClickSettings,
                        weightData = weightData,
                        dateText = formattedDate,
                        healthStatus = staticStatusData,
                        healthData = data,
                        regionalConfig = settings,
                        listTabs = staticSteps,
                        tabSelected = stepIdx.value,
                        onClickTab = { index -> stepIdx.value = WeightStep.values()[index] },
                    )
                })
            }
        }

        // Confirming sets the state to loading before the delete job starts, so the progress
        // indicator shows while the job runs in viewModelScope. The dialog is closed on the same
        // click.
        ResultDialog.show(
            visible = deleteMeasureDialogState.value,
            config = DialogScreenConfig(
                title = stringResource(R.string.txt_warning),
                subtitle = stringResource(R.string.txt_delete_measure),
                descriptionText = stringResource(R.string.txt_info_delete_measure),
                textButton1 = stringResource(R.string.btn_txt_yes),
                textButton2 = stringResource(R.string.btn_txt_no),
                onClickButton1 = {
                    viewModel.deleteWeight(id, onBackPressed)
                    deleteMeasureDialogState.value = false
                },
                onClickButton2 = {
                    deleteMeasureDialogState.value = false
                },
            ),
            type = LevelResultScreen.WARNING
        )

        // Shown whenever the state reports an error. Retrying reloads the same id, and closing
        // leaves the screen.
        ResultDialog.show(
            visible = stateUI.showError,
            config = DialogScreenConfig(
                title = stringResource(R.string.txt_ops),
                subtitle = stringResource(R.string.txt_something_didnt_go_well),
                descriptionText = stringResource(R.string.msg_impossible_to_perform_the_action),
                additionalMsg = stringResource(R.string.msg_remember_connection_status),
                textButton1 = stringResource(R.string.btn_txt_try_again),
                onClickButton1 = { viewModel.getData(id) },
                onClickClose = onBackPressed
            ),
            type = LevelResultScreen.ERROR,
        )

        // Details load once, on ON_CREATE, so returning from the background does not reload them.
        LifeCycleEventListener { event ->
            when (event) {
                // id is smart-cast to non-null here because the listener sits in the else branch;
                // this is the same getData call the error dialog's retry button makes.
                Lifecycle.Event.ON_CREATE -> {
                    viewModel.getData(id)
                }

                else -> {}
            }
        }
    }
}
