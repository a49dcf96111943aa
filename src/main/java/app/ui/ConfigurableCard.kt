/*
 * Draws a full-width settings card from one ConfigItemInfo. The card is a rounded gray row with
 * the item's icon on the left and its title above its subtitle.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.cardSubtitleStyle
import theme.cardTitleStyle

@Composable
fun ConfigurableCard(
    modifier: Modifier = Modifier,
    config: ConfigItemInfo
) {
    // The caller's modifier is applied first, then the width fill, the 4.dp corner clip and the
    // background. Clipping before the background keeps the gray inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(color = colorResource(id = R.color.gray_edit_parameters_normal)),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // The empty content description gives the icon no spoken label of its own.
        Icon(
            painter = painterResource(id = config.icon),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 24.dp)
                .size(32.dp)
        )

        // The two padding calls add together: 16.dp above and below the text, 24.dp after the icon
        // and 16.dp before the card's end edge.
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 24.dp, end = 16.dp)
        ) {
            Text(config.title, modifier = Modifier.fillMaxWidth(), style = cardTitleStyle())
            Text(config.subtitle, modifier = Modifier.fillMaxWidth(), style = cardSubtitleStyle())
        }
    }
}
