package weightui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.healthstatus.HealthStatusItem
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.healthpro.HealthProUiItem
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.weight.WeightClassicDetailViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The detail of one weighing of a classic scale: its figures, and its health statuses on their
 * ranges. A weighing that can be deleted (isGEClassicWeight) shows the delete button; once the
 * backend has removed it, the screen closes. A fresh scale reading (onSaved given) shows the save
 * button instead, and onSaved runs once the backend has stored it. Without a weighing there is nothing to show.
 */
@Composable
fun WeightDetailScreen(
    weightData: WeightData?,
    idWeightData: String?,
    isGEClassicWeight: Boolean,
    onMenuOptionsClick: () -> Unit,
    onCloseActivity: () -> Unit,
    onSaved: (() -> Unit)? = null
) {
    if (weightData == null) {
        onCloseActivity()
        return
    }
    val viewModel: WeightClassicDetailViewModel =
        koinViewModel(parameters = { parametersOf(weightData, idWeightData.orEmpty()) })
    val detailState by viewModel.detailStateFlow.collectAsState()
    val eventState by viewModel.eventStateFlow.collectAsState()
    val primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val buttonTextColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    val selectedTab = remember { mutableStateOf(TabsWeightType.DATA) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    if (eventState.removeWeigingHistoryRegistrySuccess) {
        onCloseActivity()
        return
    }
    if (eventState.resulSaveDataSuccess && onSaved != null) {
        LaunchedEffect(Unit) { onSaved() }
        return
    }

    Scaffold(
        topBar = {
            TopAppBarView(
                ToolbarConfig(
                    titleText = weightData.date.substringBefore('T'),
                    isBack = true,
                    onClickBack = onCloseActivity,
                    iconRight = {
                        IconButton(onClick = onMenuOptionsClick) {
                            Icon(painterResource(R.drawable.ic_settings_weight), contentDescription = stringResource(R.string.txt_settings_weight_units))
                        }
                    }
                )
            )
        },
        bottomBar = {
            // A fresh scale reading (onSaved given) is saved to the member's weighings
            if (onSaved != null) {
                Button(
                    onClick = { viewModel.saveBasculeData() },
                    colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor, contentColor = buttonTextColor),
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                ) { Text(stringResource(R.string.txt_save_weighing)) }
            } else if (isGEClassicWeight) {
                Button(
                    onClick = { showDeleteDialog.value = true },
                    colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor, contentColor = buttonTextColor),
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                ) { Text(stringResource(R.string.btn_txt_delete)) }
            }
        }
    ) { paddingValues ->
        if (eventState.loading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = primaryColor)
            }
        } else {
            val (details, statuses) = detailState.weightDetail ?: return@Scaffold
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                item {
                    TabRow(selectedTabIndex = selectedTab.value.id, backgroundColor = Color.White, contentColor = primaryColor) {
                        TabsWeightType.values().forEach { tab ->
                            Tab(
                                selected = tab == selectedTab.value,
                                onClick = { selectedTab.value = tab },
                                text = { Text(stringResource(tab.resourceString)) }
                            )
                        }
                    }
                }
                when (selectedTab.value) {
                    TabsWeightType.DATA -> items(details) { detail ->
                        HealthStatusItem(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                            icon = detail.type.resourceIcon,
                            text = stringResource(detail.type.resourceText) + " ",
                            data = detail.value,
                            dataSymbol = detail.symbol.orEmpty(),
                            extra = detail.description?.let { stringResource(it) }
                        )
                    }
                    TabsWeightType.STATUS -> items(statuses) { status ->
                        HealthProUiItem(
                            value = status.value,
                            labelValue = status.labelValue,
                            symbol = status.symbol,
                            totalRange = status.totalRange,
                            ranges = status.ranges,
                            type = status.type
                        )
                    }
                }
            }
        }
    }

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

    ResultDialog.show(
        visible = eventState.removeWeigingHistoryRegistryError || eventState.resulSaveDataError,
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
