/*
 * Shows one stored weighing and lets the member delete it when the caller allows. Composition
 * first closes at once if there is no weighing, then builds a Koin view model keyed by the
 * weighing and its id. The view model's detail and event flows drive everything else. A loading
 * flag swaps the content for a spinner. A success flag closes the screen. An error flag raises an
 * error dialog. The delete button opens a local confirmation dialog, and its "yes" starts the
 * removal in the view model.
 */
package weightui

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
import androidx.compose.ui.res.stringResource
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.weight.WeightClassicDetailViewModel
import app.weight2.SaveButtonContent
import app.weight2.WeightDetailContent
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import dateformat.DateFormatter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The detail of one weighing of the history's classic scale (its figures and its health statuses
 * on their ranges, drawn by WeightDetailContent). A weighing that can be deleted
 * (isGEClassicWeight) shows the delete button; once the backend has removed it, the screen
 * closes. Without a weighing there is nothing to show.
 */
@Composable
fun WeightDetailScreen(
    weightData: WeightData?,
    idWeightData: String?,
    isGEClassicWeight: Boolean,
    onMenuOptionsClick: () -> Unit,
    onCloseActivity: () -> Unit
) {
    // Returning here means the view model is never created for a missing weighing.
    if (weightData == null) {
        onCloseActivity()
        return
    }
    // A null id is passed as an empty string, so the view model always receives two parameters.
    val viewModel: WeightClassicDetailViewModel =
        koinViewModel(parameters = { parametersOf(weightData, idWeightData.orEmpty()) })
    // Both flows are collected as state, so each new emission recomposes the whole screen.
    val detailState by viewModel.detailStateFlow.collectAsState()
    val eventState by viewModel.eventStateFlow.collectAsState()
    val settingsRepository = viewModel.settingsRepository
    // The spinner, the delete button and the tabs all use the club's colours from the custom-app
    // settings.
    val primaryColor = settingsRepository.customAppRepository.getPrimaryColor()
    val buttonTextColor = settingsRepository.customAppRepository.getButtonTextColor()
    // The selected tab and the dialog's visibility live only in this composition. remember keeps
    // them across recompositions but not across a configuration change.
    val selectedTab = remember { mutableStateOf(TabsWeightType.DATA) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    // Success is checked before anything is drawn, so the screen closes without one more frame of
    // content.
    if (eventState.removeWeigingHistoryRegistrySuccess) {
        onCloseActivity()
        return
    }

    // The bottom bar is empty unless the caller allows deletion, so other weighings never show a
    // delete button.
    Scaffold(
        bottomBar = {
            if (isGEClassicWeight) {
                SaveButtonContent(stringResource(R.string.btn_txt_delete), primaryColor, buttonTextColor) { showDeleteDialog.value = true }
            }
        }
    ) { paddingValues ->
        if (eventState.loading) {
            // While the view model reports loading, only the spinner is shown. The content and its
            // padding wait until loading ends.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = primaryColor)
            }
        } else {
            // The null progress indexes default to 0. The date is formatted with the regional date
            // format and the IANA zone from settings. Every tab is passed as enabled, and
            // onTabSelected turns a tab index back into its TabsWeightType entry, so the index
            // must be in that enum's range.
            WeightDetailContent(
                modifier = Modifier.padding(paddingValues),
                weightDetail = detailState.weightDetail,
                detailIndex = detailState.progressbarMuscleWeightDetails ?: 0,
                chartIndex = detailState.progressbarGreaseWeightDetails ?: 0,
                date = DateFormatter.formatDate(
                    weightData.date,
                    settingsRepository.getRegionalConfiguration().date,
                    settingsRepository.getTimeZoneData().timeZoneByIana
                ),
                tabs = TabsWeightType.values().map { stringResource(it.resourceString) to true },
                selectedTab = selectedTab.value,
                color = primaryColor,
                onTabSelected = { selectedTab.value = TabsWeightType.values()[it] },
                onClickSettings = onMenuOptionsClick,
                onBackPressed = onCloseActivity
            )
        }
    }

    // The confirmation dialog closes itself before asking the view model to remove the weighing.
    // "No" only hides it.
    ResultDialog.show(
        visible = showDeleteDialog.value,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_delete_measure),
            descriptionText = stringResource(R.string.txt_info_delete_measure),
            textButton1 = stringResource(R.string.btn_txt_yes),
            textButton2 = stringResource(R.string.btn_txt_no),
            onClickButton1 = {
                showDeleteDialog.value = false
                viewModel.removeWeigingHistoryRegistry()
            },
            onClickButton2 = { showDeleteDialog.value = false }
        ),
        type = LevelResultScreen.WARNING
    )

    // This dialog shows while removeWeigingHistoryRegistryError is true. "Accept" passes the
    // dismissal to viewModel.closeDialog.
    ResultDialog.show(
        visible = eventState.removeWeigingHistoryRegistryError,
        config = DialogScreenConfig(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.txt_generic_error_message),
            textButton1 = stringResource(R.string.btn_txt_accept),
            onClickButton1 = { viewModel.closeDialog() }
        ),
        type = LevelResultScreen.ERROR
    )
}
