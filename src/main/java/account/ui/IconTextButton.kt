/*
 * Draws a full-width row button: a tinted 32 dp icon and a text label on a 64 dp row, followed by
 * a divider. The divider starts 64 dp in from the left. The whole column, divider included, is
 * clipped to 4 dp rounded corners and is clickable, so a tap on any part calls onClick.
 */
package account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.Divider as AppDivider
import theme.bodyTextStyle
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp))
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 16 dp of padding above and below the 32 dp icon fills the 64 dp row. The 32 dp end
            // padding makes the icon column 64 dp wide, matching the divider's start inset so the
            // divider lines up under the text.
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(end = 32.dp)
                    .size(32.dp),
                tint = colorResource(id = R.color.gray_icon_center)
            )
            // fillMaxWidth takes the width left after the icon; unlike AccountCard, no line limit
            // is set.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 32.dp)
                    .align(Alignment.CenterVertically),
                style = bodyTextStyle()
            )
        }
        // The divider sits inside the clickable column, so its strip also triggers onClick.
        AppDivider(
            modifier = Modifier.padding(start = 64.dp)
        )
    }
}
