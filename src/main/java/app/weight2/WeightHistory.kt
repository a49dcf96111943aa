/*
 * Builds the weighing history screen: a scrollable list with chart and tabs, wrapped in a bottom
 * sheet of item options, plus a delete confirmation dialog and an error dialog. Chart and list
 * data come from the view model's chart flow, and the loading and error flags come from its event
 * flow. Tapping a row navigates through dispatchWeightClick. A row's sheet action first stores the
 * looked-up weighing in selectedWeight and opens the sheet, which then either navigates or opens
 * the delete dialog that reads the same selectedWeight. Tab changes and each resume go back to the
 * view model with the selected tab index.
 */
package app.weight2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import app.dialog.ResultDialog
import androidx.compose.runtime.MutableState
import app.dialog.DialogScreenConfig
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.options.OptionsMenu
import app.options.ItemAction
import app.weight.WeighingHistoryViewModel
import app.weight.WeightHistoryItem
import app.chart.LineChartData
import kotlinx.coroutines.launch

/**
 * ModalBottomSheetLayout and its sheet state are experimental Material APIs, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WeighingHistoryScreen(
    weigingHistoryViewModel: WeighingHistoryViewModel,
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit,
    onNavToClassicWeightDetail: (WeightUnitData, Boolean) -> Unit,
    onNavToWeightProDetail: (String) -> Unit,
) {
    // Both flows are collected as Compose state, so each new emission recomposes the screen.
    val state by weigingHistoryViewModel.chartStateFlow.collectAsState()
    val eventState by weigingHistoryViewModel.eventStateFlow.collectAsState()
    // The sheet starts hidden; show and hide are suspending, so they are launched in the
    // remembered coroutine scope instead of being called directly in click handlers.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Colors are read from settings on every recomposition and feed the spinner, the chart and the
    // rows.
    val settings = weigingHistoryViewModel.settingsRepository.customAppRepository
    val headerColor = settings.getPrimaryColor()
    val textColor = settings.getButtonTextColor()
    // The weighing that the sheet and the delete dialog act on; it stays null until a row is
    // chosen and is reset to null by either button of the delete dialog.
    val selectedWeight: MutableState<WeightUnitData?> = remember { mutableStateOf(null) }
    val showDialog = remember { mutableStateOf(false) }
    // The tab index survives recomposition only; it starts at 0 and is reused on every resume to
    // request data for the same tab.
    val selectedTabIndex = remember {
        mutableStateOf(0)
    }
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.Transparent, RectangleShape)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Example: a selected weighing of type 7 yields true, while type 3 or no selection
                // yields false.
                val showDetailsEnable = selectedWeight.value.let {
                    it != null &&
                            (it.weighingType == 5 || it.weighingType == 7 || it.weighingType == 8)
                }
                // SHOW_DETAILS is always passed as true, while DELETE gets the type check above.
                OptionsMenu(
                    listOptions = mapOf(
                        ItemAction.SHOW_DETAILS to true,
                        ItemAction.DELETE to showDetailsEnable
                    ),
                    onActionClick = { action: ItemAction ->
                        coroutineScope.launch { sheetState.hide() }
                        when (action) {
                            // The sheet hide is launched first and runs concurrently with this
                            // navigation; a null selection makes the dispatch do nothing.
                            ItemAction.SHOW_DETAILS -> dispatchWeightClick(
                                selectedWeight.value,
                                onNavToWeightProDetail,
                                onNavToClassicWeightDetail
                            )
                            // Nothing is deleted here; removal waits for the confirmation dialog
                            // below.
                            ItemAction.DELETE -> showDialog.value = true
                            else -> Unit
                        }
                    }
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState
    ) {
        // While loading, a centered spinner in the header color replaces the whole list.
        if (eventState.loading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = headerColor
                )
            }
        } else {
            // A null history list becomes an empty one, which makes the list show its empty state.
            WeighingHistoryList(
                titleText = stringResource(id = R.string.txt_weiging_history_title),
                chartData = state.chartData,
                weigingHistoryList = state.weigingHistoryList ?: ArrayList(),
                selectedTab = selectedTabIndex.value,
                headerColor = headerColor,
                textColor = textColor,
                onChangeTab = TabIndexHandler(weigingHistoryViewModel, selectedTabIndex),
                onClickSettings = onClickSettings,
                onBackPressed = onBackPressed,
                onBottomSheet = { weightId ->
                    selectedWeight.value = weigingHistoryViewModel.findWeighingById(weightId)
                    coroutineScope.launch { sheetState.show() }
                },
                onNavToDetail = { weightId ->
                    selectedWeight.value = weigingHistoryViewModel.findWeighingById(weightId)
                    dispatchWeightClick(
                        selectedWeight.value,
                        onNavToWeightProDetail,
                        onNavToClassicWeightDetail
                    )
                }
            )
        }
    }

    // Delete confirmation: Yes removes the selected weighing by id when one is set, and No only
    // drops the selection; both close the dialog.
    ResultDialog.show(
        visible = showDialog.value,
        DialogScreenConfig(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_delete_measure),
            descriptionText = stringResource(id = R.string.txt_info_delete_measure),
            textButton1 = stringResource(id = R.string.btn_txt_yes),
            textButton2 = stringResource(id = R.string.btn_txt_no),
            onClickButton1 = {
                selectedWeight.value?.let {
                    weigingHistoryViewModel.removeWeigingHistoryRegistry(it.id)
                }
                selectedWeight.value = null
                showDialog.value = false
            },
            onClickButton2 = {
                selectedWeight.value = null
                showDialog.value = false
            }
        ),
        type = LevelResultScreen.WARNING
    )

    // Shown while the event state flags a failed removal; Accept hands control back to the view
    // model through closeDialog.
    ResultDialog.show(
        visible = eventState.removeWeigingHistoryRegistryError,
        DialogScreenConfig(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(id = R.string.txt_generic_error_message),
            textButton1 = stringResource(id = R.string.btn_txt_accept),
            onClickButton1 = { weigingHistoryViewModel.closeDialog() }
        ),
        type = LevelResultScreen.ERROR
    )

    // Runs on every resume event delivered by the listener and requests data for the tab selected
    // at that moment.
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            weigingHistoryViewModel.requestWeight(selectedTabIndex.value)
        }
    }
}

/**
 * Routes a weighing to one of two callbacks; the screen passes the pro-detail callback as
 * onIdChanged and the classic one as onWeightSelected. Examples: type 8 calls onIdChanged(id),
 * type 5 calls onWeightSelected(data, true), type 2 calls onWeightSelected(data, false), and null
 * data calls neither.
 */
fun dispatchWeightClick(
    data: WeightUnitData?,
    onIdChanged: (String) -> Unit,
    onWeightSelected: (WeightUnitData, Boolean) -> Unit
) {
    data?.let {
        // Type 8 goes by id; the others get the data plus a flag for types 5, 7 and 8
        if (it.weighingType == 8) {
            onIdChanged(it.id)
        } else {
            onWeightSelected(
                it, it.weighingType == 5
                        || it.weighingType == 7
                        || it.weighingType == 8
            )
        }
    }
}

/**
 * Stateless: all data, colors and callbacks come from the caller, so tab selection and navigation
 * are handled there.
 */
@Composable
fun WeighingHistoryList(
    titleText: String,
    chartData: LineChartData?,
    weigingHistoryList: List<WeightHistoryItem>,
    selectedTab: Int = 0,
    headerColor: Color,
    textColor: Color,
    onChangeTab: (Int) -> Unit,
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit,
    onBottomSheet: (weightId: String) -> Unit,
    onNavToDetail: (String) -> Unit
) {
    // The toolbar and title are list items, so they scroll away together with the rows.
    LazyColumn {
        item { WeighingHistoryToolbar(onBackPressed, onClickSettings) }
        item { WeighingHistoryTitle(titleText) }
        // The chart with its tabs, the header, the rows and the footer appear only when there is
        // at least one item; otherwise only the empty placeholder follows the title.
        if (weigingHistoryList.isNotEmpty()) {
            item { WeighingHistoryChart(selectedTab, headerColor, onChangeTab, chartData) }
            item { WeighingHistoryListHeader() }
            // Each row gets both callbacks, one that opens the options sheet and one that
            // navigates straight to the detail screen.
            items(weigingHistoryList) { historyItem ->
                WeighingHistoryRow(historyItem, headerColor, onBottomSheet, onNavToDetail)
            }
            item { WeighingHistoryListFooter() }
        } else {
            item { EmptyWeighingHistory() }
        }
    }
}
