/*
 * Draws one health figure. The text and the band label come from labelValue, while the bar's
 * marker is placed from value, so the two can differ. Each SliderRange becomes a coloured segment
 * scaled into totalRange.
 */
package app.healthpro

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.binding.MiscUtils
import app.compose.healthstatus.HealthStatusType
import app.rangeslider.SliderRange
import com.proyecto.sportclub.custom.R

/**
 * One health status: the figure's title, its value with the name of the band it falls in, and the
 * bands as a coloured bar with a mark at the value.
 */
@Composable
fun HealthProUiItem(
    modifier: Modifier = Modifier,
    value: Float,
    labelValue: Float,
    symbol: String,
    totalRange: ClosedFloatingPointRange<Float>,
    ranges: List<SliderRange>,
    type: HealthStatusType
) {
    // The first range containing labelValue wins where ranges overlap. A labelValue in no range
    // gives no band.
    val band = ranges.firstOrNull { labelValue in it.valueRange }
    // A range without a colour resource draws light grey. The list keeps the same indices as
    // ranges for the Canvas loop.
    val colors = ranges.map { range -> range.colorRes?.let { colorResource(it) } ?: Color.LightGray }
    val valueText = MiscUtils.stripTrailingZeros(MiscUtils.formatFloat(1, labelValue))
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row {
            Text(stringResource(type.titleRes), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            // trim drops the trailing space when symbol is empty.
            Text("$valueText $symbol".trim())
        }
        // With no band, or a band without a label, no line is shown.
        band?.labelRes?.let { Text(stringResource(it)) }
        Canvas(modifier = Modifier.fillMaxWidth().height(16.dp).padding(top = 4.dp)) {
            // The width of totalRange. An empty or reversed range falls back to 1, so the
            // divisions below never divide by zero.
            val span = (totalRange.endInclusive - totalRange.start).takeIf { it > 0f } ?: 1f
            ranges.forEachIndexed { i, range ->
                val start = size.width * (range.valueRange.start - totalRange.start) / span
                val end = size.width * (range.valueRange.endInclusive - totalRange.start) / span
                // Segments fill the top half of the canvas, while the marker below runs the full
                // height.
                drawRect(colors[i], Offset(start, 0f), Size(end - start, size.height / 2))
            }
            // Nothing clamps x, so a value outside totalRange puts the marker past the bar's ends.
            val x = size.width * (value - totalRange.start) / span
            // A 2dp-wide line centred on x.
            drawRect(Color.Black, Offset(x - 1.dp.toPx(), 0f), Size(2.dp.toPx(), size.height))
        }
    }
}
