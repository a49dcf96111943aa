/*
 * Supplies stateless pieces that a history screen stacks. Each piece takes its data and callbacks,
 * reports taps outward and holds no state itself. The chart's tab index maps to
 * WeightDataDetailsType by position, and each row hands its weighing id to either the detail
 * callback or the options callback.
 */
package app.weight2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.viewinterop.AndroidView
import com.zalnerix.charts.LineChartExt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.LineChartData
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.weight.WeightHistoryItem
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType

/*
 * The parts of the weighing history list (WeighingHistoryList): toolbar, title, the chart with one
 * tab per metric, and the rows of the selected metric.
 */

@Composable
fun WeighingHistoryToolbar(onBackPressed: () -> Unit, onClickSettings: () -> Unit) {
    // The back and settings icons only forward to the given callbacks. The settings icon is
    // described to screen readers with the weight-units setting text.
    TopAppBarView(
        ToolbarConfig(
            isBack = true,
            onClickBack = onBackPressed,
            iconRight = {
                IconButton(onClick = onClickSettings) {
                    Icon(painterResource(R.drawable.ic_settings_weight), contentDescription = stringResource(R.string.txt_settings_weight_units))
                }
            }
        )
    )
}

@Composable
fun WeighingHistoryTitle(titleText: String) {
    // The title is 24 sp bold, with the same 16 dp horizontal inset as the list header.
    Text(
        text = titleText,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * One tab per metric, in the order of WeightDataDetailsType (the view model reads the tab index as
 * that ordinal), and the line chart of the selected one.
 */
@Composable
fun WeighingHistoryChart(
    selectedTab: Int,
    headerColor: Color,
    onChangeTab: (Int) -> Unit,
    chartData: LineChartData?
) {
    Column {
        ScrollableTabRow(selectedTabIndex = selectedTab, backgroundColor = Color.White, contentColor = headerColor) {
            // values() lists the entries in ordinal order, so index 2 is the third
            // WeightDataDetailsType. Reordering the enum moves both the tabs and what each index
            // reported through onChangeTab means.
            WeightDataDetailsType.values().forEachIndexed { index, type ->
                Tab(
                    selected = index == selectedTab,
                    onClick = { onChangeTab(index) },
                    text = { Text(stringResource(type.resourceText)) }
                )
            }
        }
        // With null chart data only the tabs show, so changing tab before any data arrives draws
        // no chart.
        chartData?.let { LineChart(it) }
    }
}

/**
 * The app's line chart (LineChartExt) with the selected metric's series; a new chart for each data,
 * as the chart keeps the series it was given.
 */
@Composable
fun LineChart(data: LineChartData) {
    // key(data) drops the AndroidView and runs its factory again whenever a different data object
    // arrives. Without it the factory runs only once, and the chart would keep the first series,
    // because nothing here updates it later.
    key(data) {
        AndroidView(
            factory = { context -> LineChartExt(context, null).apply { setLineData(data) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .padding(16.dp)
        )
    }
}

@Composable
fun WeighingHistoryListHeader() {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.txt_date), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.txt_hour), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.txt_weighing_value), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        // The empty 48 dp box matches the width of the menu button that ends each row, so the
        // three headers sit over their columns.
        Row(modifier = Modifier.size(48.dp)) {}
    }
    Divider()
}

/**
 * A tap opens the weighing's detail; the menu button opens the sheet of options (details, delete).
 */
@Composable
fun WeighingHistoryRow(
    historyItem: WeightHistoryItem,
    headerColor: Color,
    onBottomSheet: (weightId: String) -> Unit,
    onNavToDetail: (String) -> Unit
) {
    // There is only start padding, because the 48 dp menu button ends the row. The row tap and the
    // menu button both pass idItemWeightData, so callers look up the weighing by that id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavToDetail(historyItem.idItemWeightData) }
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(historyItem.dateText, modifier = Modifier.weight(1f))
        Text(historyItem.hourText, modifier = Modifier.weight(1f))
        Text(historyItem.valueText, modifier = Modifier.weight(1f), color = headerColor, fontWeight = FontWeight.Bold)
        IconButton(onClick = { onBottomSheet(historyItem.idItemWeightData) }) {
            // The description adds the date and hour, so each row's menu button can be told apart
            // when it is read aloud.
            Icon(
                painterResource(R.drawable.ic_more_vert),
                contentDescription = stringResource(R.string.txt_options) + " " + historyItem.dateText + " " + historyItem.hourText
            )
        }
    }
    Divider()
}

@Composable
fun WeighingHistoryListFooter() {
    // A blank 24 dp row leaves space below the last item.
    Row(modifier = Modifier.height(24.dp)) {}
}

@Composable
fun EmptyWeighingHistory() {
    Text(stringResource(R.string.txt_not_data_test), modifier = Modifier.padding(16.dp))
}
