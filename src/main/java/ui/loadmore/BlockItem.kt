/*
 * Renders a borderless rounded row with an optional leading icon and a title that responds to
 * clicks. When selected, the row fills with backgroundColor and the icon and text take
 * contentColor. Otherwise it uses the gray fill with block_band content.
 */
package ui.loadmore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle as textStyle

@Composable
fun BlockItem(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    id: String,
    title: String,
    enabled: Boolean,
    selected: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    onClickLabel: () -> Unit,
) {
    // The clip comes first, so both the click feedback and the background fill are cut to the 7dp
    // rounded corners; clicks are ignored when enabled is false.
    Row(
        modifier =
        modifier
            .clip(RoundedCornerShape(size = 7.dp))
            .clickable(
                enabled = enabled,
                onClick = { onClickLabel() },
            )
            .background(color = if (selected) backgroundColor else colorResource(id = R.color.gray)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    )
    {
        // The icon is drawn only when a painter is given, with 12dp start padding and an empty
        // content description.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = "",
                tint = if (selected) contentColor else colorResource(id = R.color.block_band),
                modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp),
            )
        }

        Text(
            text = title,
            color = if (selected) contentColor else colorResource(id = R.color.block_band),
            modifier = Modifier.padding(12.dp, 6.dp, 12.dp, 6.dp),
            style = textStyle(),
        )
    }
}
