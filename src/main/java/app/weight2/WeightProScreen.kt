/*
 * Builds the weight screen as one LazyColumn: a header item with toolbar, date, weight, segment
 * table and tabs, then a 16dp spacer, the rows of the selected tab, and a 120dp spacer. The caller
 * chooses the tab through tabSelected. Taps only report a list index through onClickTab, so the
 * caller must map it back to a WeightStep and recompose. DATA draws from healthData and
 * HEALTH_STATUS from healthStatus, and only the selected tab's rows are composed.
 */
package app.weight2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.binding.MiscUtils
import app.compose.healthstatus.HealthStatus
import app.compose.healthstatus.HealthStatusItem
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataProDetails

@Composable
fun WeightProScreen(
    modifier: Modifier = Modifier,
    colorPrimary: Color,
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    weightData: WeightDataPro,
    dateText: String?,
    healthStatus: List<HealthStatus>,
    healthData: List<WeightDataProDetails>,
    regionalConfig: RegionalConfigurationDataSettings,
    listTabs: List<Pair<String, Boolean>>,
    tabSelected: WeightStep,
    onClickTab: (Int) -> Unit,
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The header is a list item rather than fixed content, so the toolbar and tabs scroll off
        // together with the rows.
        item {
            WeightProHeaderContent(
                onClickBack, onClickSettings, regionalConfig, weightData, dateText, colorPrimary,
                tabSelected, listTabs, onClickTab
            )
        }
        item(content = WeightHealthComposables.headerSection)
        when (tabSelected) {
            // One row per detail. The type's string gets a single trailing space, a null symbol
            // shows as empty, and a null description adds no extra text; here description is used
            // directly as a string resource id.
            WeightStep.DATA -> items(healthData) { details ->
                HealthStatusItem(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    icon = details.type.resourceIcon,
                    text = stringResource(details.type.resourceText) + " ",
                    data = details.value,
                    dataSymbol = details.symbol.orEmpty(),
                    extra = details.description?.let { stringResource(it) }
                )
            }
            WeightStep.HEALTH_STATUS -> {
                // A new renderer is made each time this content block runs; it keeps the list and
                // draws one entry per index.
                val renderer = WeightProHealthItemsRenderer(healthStatus)
                // Counting by size keeps every index passed to the renderer inside healthStatus.
                items(healthStatus.size) { index -> renderer(this, index) }
            }
        }
        item(content = WeightHealthComposables.listSection)
    }
}

/**
 * The toolbar, the weighing's date and weight, its segmental figures (fat and muscle of trunk,
 * arms and legs) and the tabs.
 */
@Composable
fun WeightProHeaderContent(
    onClickBack: () -> Unit,
    onClickSettings: () -> Unit,
    regionalConfig: RegionalConfigurationDataSettings,
    weightData: WeightDataPro,
    dateText: String?,
    colorPrimary: Color,
    tabSelected: WeightStep,
    listTabs: List<Pair<String, Boolean>>,
    onClickTab: (Int) -> Unit,
) {
    // The unit text is read once from the regional config, and format appends it to the weight and
    // to every segment cell.
    val kg = regionalConfig.kilogramsText
    // Runs value through MiscUtils.formatFloat with 1, then stripTrailingZeros, then adds a space
    // and the unit. The weight and all ten segment figures share this format.
    fun format(value: Float) = MiscUtils.stripTrailingZeros(MiscUtils.formatFloat(1, value)) + " " + kg
    Column {
        TopAppBarView(
            ToolbarConfig(
                isBack = true,
                onClickBack = onClickBack,
                iconRight = {
                    IconButton(onClick = onClickSettings) {
                        Icon(painterResource(R.drawable.ic_settings_weight), contentDescription = stringResource(R.string.txt_settings_weight_units))
                    }
                }
            )
        )
        Column(modifier = Modifier.padding(16.dp)) {
            // With a null dateText the date line is left out entirely, so the weight moves up.
            dateText?.let { Text(it) }
            Text(format(weightData.weight), fontWeight = FontWeight.Bold, color = colorPrimary)
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // The empty first cell lines the fat and muscle headings up over the value
                // columns. Each of the three cells takes weight 1f, a third of the row.
                Text("", modifier = Modifier.weight(1f))
                Text(stringResource(R.string.txt_segment_fat), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.txt_segment_muscle), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            }
            // Five rows in fixed order, each a Triple of label resource, fat and muscle, both
            // formatted with the kilogram text. For instance, the trunk row shows bodyFatKgTrunk,
            // then muscleKgTrunk.
            listOf(
                Triple(R.string.txt_segment_trunk, weightData.bodyFatKgTrunk, weightData.muscleKgTrunk),
                Triple(R.string.txt_segment_left_arm, weightData.bodyFatKgLeftArm, weightData.muscleKgLeftArm),
                Triple(R.string.txt_segment_right_arm, weightData.bodyFatKgRightArm, weightData.muscleKgRightArm),
                Triple(R.string.txt_segment_left_leg, weightData.bodyFatKgLeftLeg, weightData.muscleKgLeftLeg),
                Triple(R.string.txt_segment_right_leg, weightData.bodyFatKgRightLeg, weightData.muscleKgRightLeg),
            ).forEach { (label, fat, muscle) ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(label), modifier = Modifier.weight(1f))
                    Text(format(fat), modifier = Modifier.weight(1f))
                    Text(format(muscle), modifier = Modifier.weight(1f))
                }
            }
        }
        // The highlight follows tabSelected.ordinal, so listTabs must be in WeightStep's
        // declaration order: the step with ordinal 1 highlights listTabs[1].
        TabRow(selectedTabIndex = tabSelected.ordinal, backgroundColor = Color.White, contentColor = colorPrimary) {
            // The Boolean in each pair enables the tab, and a click reports the list index, not a
            // WeightStep.
            listTabs.forEachIndexed { index, (title, enabled) ->
                Tab(selected = index == tabSelected.ordinal, enabled = enabled, onClick = { onClickTab(index) }, text = { Text(title) })
            }
        }
    }
}
