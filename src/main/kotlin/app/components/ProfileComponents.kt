/*
 * Draws one profile entry as a full-width tappable row: a tinted 32dp icon, then the text after a
 * 16dp gap. Its look and behaviour come from the parameters, and nothing is remembered between
 * compositions.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle

/** The profile tab's composables that its screens call through this name. */
object ProfileComponents {

    /**
     * One entry of the profile's progress tab (weighing history, a health test, Google Fit): its
     * icon in [color] and its [text]; a tap calls [onClick]. [enabled] true shows it as selected
     * (the icon alone, no text colour change), false as a plain entry.
     */
    @Composable
    fun ProfileCard(
        modifier: Modifier = Modifier,
        icon: Painter,
        text: String,
        color: Color,
        onClick: () -> Unit,
        enabled: Boolean
    ) {
        // The caller's modifier is chained after fillMaxWidth and clickable, so any padding it
        // adds lies inside the tappable area.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).then(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the icon is tinted with color; the text keeps the colour of bodyTextStyle.
            Icon(painter = icon, contentDescription = null, tint = color, modifier = Modifier.size(32.dp))
            Text(text = text, style = bodyTextStyle(), modifier = Modifier.padding(start = 16.dp))
        }
    }
}
