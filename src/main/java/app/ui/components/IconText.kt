/*
 * Draws a small chip: a white rounded background, then a 16dp gray-tinted icon, a 4dp gap and
 * semibold text, all centered vertically in one row. The caller's modifier is applied before the
 * background and padding, so any size or offset it sets also covers the chip's white area.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.iconTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    painterIcon: Painter,
    text: String
){
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is no content description, so screen readers only announce the text beside the
        // icon.
        Icon(
            painter = painterIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.text_gray_2)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = text,
            style = iconTextStyle().copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
        )
    }
}
