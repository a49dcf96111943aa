/*
 * Two clickable composables for the centre tab: a card with an icon, a title and an optional
 * notification dot, and a plain row with an icon and text. Each takes a Painter and a click lambda
 * from its caller and holds no state.
 */
package app.centertab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.captionTextStyle

/**
 * A section card of the centre tab: its icon and title, with a red dot while notifications are
 * pending. The card's image ([url]) is not drawn.
 */
@Composable
fun ContactCard(
    modifier: Modifier = Modifier,
    url: String,
    title: String,
    painterResource: Painter,
    showNotifications: Boolean,
    onItemClicked: () -> Unit,
) {
    // clickable is chained onto the caller's modifier, so the whole card, its padding included,
    // answers taps.
    Card(modifier = modifier.clickable(onClick = onItemClicked)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility skips the icon and reads the title
            // text.
            Icon(painter = painterResource, contentDescription = null)
            Text(text = title, modifier = Modifier.padding(horizontal = 12.dp), style = captionTextStyle())
            // The 8dp dot follows the title directly in the row, and clip comes before background
            // so that it is round.
            if (showNotifications) {
                Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(Color.Red))
            }
        }
    }
}

/**
 * A contact of the centre as a row with its icon and its description, which taps open.
 */
@Composable
fun ContactButtonsItemContent(
    modifier: Modifier = Modifier,
    painterResource: Painter,
    contentDescription: String,
    onItemClicked: () -> Unit,
) {
    // clickable comes before padding, so the 8dp above and below the row are part of the touch
    // area.
    Row(
        modifier = modifier.clickable(onClick = onItemClicked).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As in ContactCard, the icon has no description and the text stands for both.
        Icon(painter = painterResource, contentDescription = null)
        Text(text = contentDescription, modifier = Modifier.padding(horizontal = 12.dp))
    }
}
