/*
 * Shows a fresh Pro reading and saves it. A view model built for this reading loads the figures
 * and statuses into uiStateFlow, which the screen collects and passes to WeightProScreen. The Save
 * button in the bottom bar starts saveWeightData; on success it calls onHistory, and on failure it
 * shows an error text. The chosen tab, the saving flag and the error flag are kept in remember
 * state, so they are lost when the composable leaves the composition.
 */
package app.weight2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.weight.WeightDataProViewModel
import app.weight.loadWeightDetails
import app.weight.saveWeightData
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import dateformat.DateFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The Pro scale's fresh reading (the segmental figures the app computed from it), to save it:
 * once the backend stored it, [onHistory] opens the weighing history.
 */
@Composable
fun WeightDetailsProScreen(
    weightData: WeightDataPro,
    onBack: () -> Unit,
    onSettings: () -> Unit,
    onHistory: () -> Unit,
) {
    // parametersOf hands this reading to Koin, which passes it on when it builds the view model.
    val viewModel: WeightDataProViewModel = koinViewModel(parameters = { parametersOf(weightData) })
    val settingsRepository = viewModel.settingsRepository
    // The colours and the regional settings are read from the repository on every recomposition
    // rather than kept in state.
    val colorPrimary = settingsRepository.customAppRepository.getPrimaryColor()
    val buttonTextColor = settingsRepository.customAppRepository.getButtonTextColor()
    val regionalConfig = settingsRepository.getRegionalConfiguration()
    // The reading's figures and its health statuses (BMI, fat, muscle, visceral fat, water)
    LaunchedEffect(weightData) { viewModel.viewModelScope.launch { viewModel.loadWeightDetails() } }
    // uiStateFlow is filled by the loadWeightDetails call launched above in viewModelScope. That
    // scope outlives the LaunchedEffect, so leaving the screen does not cancel the load.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val tabSelected = remember { mutableStateOf(WeightStep.DATA) }
    // saving disables the button from the tap until the save callback runs, so a double tap can't
    // send the reading twice. saveError is cleared at the start of each new try.
    val saving = remember { mutableStateOf(false) }
    val saveError = remember { mutableStateOf(false) }
    // A reading with no date gives a null dateText, which is passed on unchanged.
    val dateText = weightData.date?.let {
        DateFormatter.formatDate(it, regionalConfig.date, settingsRepository.getTimeZoneData().timeZoneByIana)
    }
    Scaffold(bottomBar = {
        Button(
            onClick = {
                saving.value = true
                saveError.value = false
                viewModel.viewModelScope.launch {
                    viewModel.saveWeightData { saved ->
                        saving.value = false
                        // The callback clears saving in both cases. Only a true result leaves the
                        // screen, so a failed save can be tried again with the same button.
                        if (saved) onHistory() else saveError.value = true
                    }
                }
            },
            enabled = !saving.value,
            colors = ButtonDefaults.buttonColors(backgroundColor = colorPrimary, contentColor = buttonTextColor),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.txt_save_weighing)) }
    }) { paddingValues ->
        WeightProScreen(
            modifier = Modifier.padding(paddingValues),
            colorPrimary = colorPrimary,
            onClickBack = onBack,
            onClickSettings = onSettings,
            weightData = weightData,
            dateText = dateText,
            healthStatus = uiState.value.healthStatus,
            healthData = uiState.value.healthData,
            regionalConfig = regionalConfig,
            listTabs = WeightStep.values().map { stringResource(it.stringResId) to true },
            tabSelected = tabSelected.value,
            onClickTab = { index -> tabSelected.value = WeightStep.values()[index] },
        )
        // Shows while the last save has failed, and disappears on the next tap of Save.
        if (saveError.value) {
            Text(stringResource(R.string.txt_generic_error_message), modifier = Modifier.padding(16.dp))
        }
    }
}
