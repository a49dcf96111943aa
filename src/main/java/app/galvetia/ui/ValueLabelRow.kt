/*
 * Renders a full-width, rounded gray row with a label followed by a value and an optional unit,
 * held at the start by a trailing weighted Spacer.
 */
package app.galvetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.labelTextStyle
import app.galvetia.ui.theme.valueTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun ValueLabelRow(modifier: Modifier = Modifier, value: String, label: String, unit: String = "") {
    Row(
        modifier.fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.gray_edit_parameters_normal))
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The horizontal insets sit on the label (16 dp start, 8 dp end) because the row itself
        // pads only vertically.
        Text(
            text = label,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            style = labelTextStyle()
        )
        // Value and unit are joined by two spaces. With the default empty unit, value "12" becomes
        // "12" followed by two trailing spaces.
        Text(
            text = "$value  $unit",
            style = valueTextStyle()
        )
        // The weighted Spacer takes all the leftover width, which keeps the label and value packed
        // at the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}
