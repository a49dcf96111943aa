/*
 * Builds a header row with a metric icon, its label and the formatted amount followed by the unit
 * symbol, then draws the range slider labels below it. The position value selects both the icon
 * and the label resource through ImageMetricMappings. The values weight, valueFlow and items are
 * passed unchanged to RangeSliderLabels.drawLabels.
 */
package app.compose.healthstatus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dispatch.ImageMetricMappings
import app.rangeslider.RangeSliderLabels
import app.rangeslider.SliderRange
import com.proyecto.sportclub.custom.R

/**
 * Holds only the constructor values. Content reads them again on each recomposition and stores
 * nothing between calls.
 */
class WeightBandContent(
    val weight:Float,
    val valueFlow: ClosedFloatingPointRange<Float>,
    val items:List<SliderRange>,
    val flags: Int,
    val position: Int,
    val amount: Float,
    val symbol: String
) {
    @Composable
    fun Content() {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and the label share the block_band color, so the pair always matches.
                Icon(
                    painter = painterResource(id = ImageMetricMappings.getMetricImageRes(position)),
                    contentDescription = "",
                    tint = colorResource(id = R.color.block_band)
                )

                Text(
                    text = stringResource(
                        id = ImageMetricMappings.getMetricLabelRes(
                            position
                        )
                    ),
                    modifier = Modifier.padding(start = 8.dp),
                    style = ad.a_2.n().copy(
                        color = colorResource(id = R.color.block_band),
                        textAlign = TextAlign.Center
                    )
                )
                // The Spacer takes all remaining width, which pushes the amount text to the right
                // edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The result of the b1.h0 calls on amount is joined to symbol with one space. For
                // example, "72.5" and "kg" become "72.5 kg".
                val text = StringBuilder(b1.h0.p(b1.h0.o(1, amount))).append(" ").append(symbol).toString()
                Text(
                    text = text,
                    style = ad.a_2.g().copy(
                        color = b1.a0_2.d,
                        fontWeight = c2.v_2.K
                    )
                )
            }
            // The slider labels are the second child of the Column, so they always appear below
            // the header row.
            RangeSliderLabels.drawLabels(
                null,
                weight,
                valueFlow,
                items
            )
        }
    }
}
