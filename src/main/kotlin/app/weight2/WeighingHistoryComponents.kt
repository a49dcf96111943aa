package app.weight2

import androidx.compose.foundation.Canvas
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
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
            WeightDataDetailsType.values().forEachIndexed { index, type ->
                Tab(
                    selected = index == selectedTab,
                    onClick = { onChangeTab(index) },
                    text = { Text(stringResource(type.resourceText)) }
                )
            }
        }
        chartData?.let { LineChart(it, headerColor) }
    }
}

/**
 * Draws each series of the chart as a line over the x labels, with its points and values.
 */
@Composable
fun LineChart(data: LineChartData, lineColor: Color) {
    val textColor = colorResource(data.colorText)
    val points = data.data.flatMap { it.entries }
    val unit = data.data.firstOrNull()?.unit.orEmpty()
    Column(modifier = Modifier.padding(16.dp)) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .semantics { contentDescription = "chart: " + points.joinToString { "${it.y}" } }
        ) {
            if (points.isEmpty()) return@Canvas
            val slots = maxOf(data.xVals.size, 1)
            val minY = points.minOf { it.y }
            val maxY = points.maxOf { it.y }
            val spanY = if (maxY > minY) maxY - minY else 1f
            fun at(x: Float, y: Float) = Offset(
                x = size.width * (x + 0.5f) / slots,
                y = size.height * (0.9f - 0.8f * (y - minY) / spanY)
            )
            val path = Path()
            points.forEachIndexed { i, entry ->
                val p = at(entry.x, entry.y)
                if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
            }
            drawPath(path, lineColor, style = Stroke(width = 3.dp.toPx()))
            points.forEach { drawCircle(lineColor, 4.dp.toPx(), at(it.x, it.y)) }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            data.xVals.forEachIndexed { index, label ->
                val value = points.firstOrNull { it.x == index.toFloat() }?.y
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(label, color = textColor, fontSize = 12.sp)
                    if (value != null) Text("$value $unit".trim(), color = textColor, fontSize = 12.sp)
                }
            }
        }
    }
}

@Composable
fun WeighingHistoryListHeader() {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.txt_date), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.txt_hour), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.txt_value), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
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
    Row(modifier = Modifier.height(24.dp)) {}
}

@Composable
fun EmptyWeighingHistory() {
    Text(stringResource(R.string.txt_not_data_test), modifier = Modifier.padding(16.dp))
}
