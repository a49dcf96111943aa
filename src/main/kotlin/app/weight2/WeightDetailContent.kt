/*
 * Renders one weighing's detail as a single LazyColumn: the toolbar, a two-layer bar, the tab row,
 * then a list chosen by selectedTab. The weightDetail pair carries both lists, and nothing is
 * drawn until it is non-null. The tab row reports a position through onTabSelected, and the caller
 * turns it back into selectedTab, whose id must match that position in tabs.
 */
package app.weight2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.unit.dp
import app.compose.healthstatus.HealthStatus
import app.compose.healthstatus.HealthStatusItem
import app.healthpro.HealthProUiItem
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails

/**
 * A classic scale weighing: the toolbar with its date, back and settings; the bar of the muscle
 * share of the weight ([detailIndex] %) with the fat stacked on it ([chartIndex] %); the tabs; and
 * the figures or the health statuses on their ranges, as the selected tab asks.
 */
@Composable
fun WeightDetailContent(
    modifier: Modifier = Modifier,
    weightDetail: Pair<ArrayList<WeightDataDetails>, ArrayList<HealthStatus>>?,
    detailIndex: Int,
    chartIndex: Int,
    date: String,
    tabs: List<Pair<String, Boolean>>,
    selectedTab: TabsWeightType,
    color: Color,
    onTabSelected: (Int) -> Unit,
    onClickSettings: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // A null pair returns before the LazyColumn is built, so not even the toolbar shows until a
    // pair arrives.
    val (details, statuses) = weightDetail ?: return
    LazyColumn(modifier = modifier) {
        item {
            TopAppBarView(
                ToolbarConfig(
                    titleText = date,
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
        item {
            // A light grey 8 dp track. The two inner boxes both start at its left edge, and the
            // later one is drawn over the earlier one.
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp).height(8.dp).background(Color.LightGray)) {
                // Both percentages are clamped to 0–100 before they become a fraction. chartIndex
                // 130 fills the whole track, -5 draws nothing, and 60 fills 0.6 of it at 40 %
                // alpha.
                Box(modifier = Modifier.fillMaxWidth(chartIndex.coerceIn(0, 100) / 100f).fillMaxHeight().background(color.copy(alpha = 0.4f)))
                // Drawn last, so it covers the first box up to its own width. With chartIndex 60
                // and detailIndex 35, 0–35 % shows the full colour and 35–60 % the pale one. If
                // detailIndex is the larger value, the pale box is hidden entirely.
                Box(modifier = Modifier.fillMaxWidth(detailIndex.coerceIn(0, 100) / 100f).fillMaxHeight().background(color))
            }
        }
        item {
            TabRow(selectedTabIndex = selectedTab.id, backgroundColor = Color.White, contentColor = color) {
                // A tab marked false takes no taps, and the index sent is the tab's position in
                // tabs.
                tabs.forEachIndexed { index, (title, enabled) ->
                    Tab(selected = index == selectedTab.id, enabled = enabled, onClick = { onTabSelected(index) }, text = { Text(title) })
                }
            }
        }
        when (selectedTab) {
            // The trailing space keeps the label apart from the value. A null symbol shows as
            // empty text, and a null description passes extra as null.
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
            // Each status's fields go one for one to HealthProUiItem.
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

/** The filled button at the foot of a weighing's detail. */
@Composable
fun SaveButtonContent(text: String, backgroundColor: Color, textColor: Color, onClick: () -> Unit) {
    // The button fills the width with 16 dp padding on every side, and its colours come from the
    // caller.
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) { Text(text) }
}
