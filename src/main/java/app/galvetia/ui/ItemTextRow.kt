/*
 * Shows a label stacked above a block of text inside a full-width, rounded gray card, so the text
 * gets its own line instead of sharing one with the label.
 */
package app.galvetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
import app.galvetia.ui.theme.itemLabelTextStyle
import app.galvetia.ui.theme.itemTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun ItemTextRow(modifier: Modifier = Modifier, labelItem: String, textItem: String) {
    // Unlike the one-line rows, this Row carries no padding. The inset is applied to the inner
    // Column, and the gray background still covers the whole clipped area.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.gray_edit_parameters_normal)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // The label style is copied with the block_band color. This overrides any color from
            // itemLabelTextStyle and keeps its other settings.
            Text(
                text = labelItem,
                style = itemLabelTextStyle().copy(color = colorResource(id = R.color.block_band))
            )
            // The 8 dp top padding separates the text from the label above it.
            Text(
                text = textItem,
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                style = itemTextStyle()
            )
        }
    }
}
