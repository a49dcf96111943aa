/*
 * Draws one full-width row on a rounded gray background, with a label and then its value on the
 * same line, both centered vertically.
 */
package app.galvetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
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
fun ItemLabelRow(modifier: Modifier = Modifier, labelItem: String, value: String) {
    // The caller's modifier is applied before the full-width fill. Clip comes before background,
    // so the gray fill takes the 4 dp rounded shape. Padding comes last, so it falls inside the
    // colored area.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.gray_edit_parameters_normal))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = labelItem,
            style = labelTextStyle()
        )
        // The 8 dp start padding sets the gap after the label, so the value sits next to it rather
        // than at the row's end.
        Text(
            text = value,
            modifier = Modifier.padding(start = 8.dp),
            style = valueTextStyle()
        )
    }
}
