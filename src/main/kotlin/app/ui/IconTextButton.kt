/*
 * Draws one option row of a sheet: a full-width, fixed-height row with a tinted 32 dp icon and its
 * label. The selected flag drives both the dimming and whether taps are taken, so an option that
 * is not selected can't be chosen.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

/**
 * A row of an options sheet: icon and text. An option that is not selected (not available for the
 * item) is dimmed and takes no clicks.
 */
@Composable
fun IconTextButton(icon: Painter, text: String, selected: Boolean, onClick: () -> Unit) {
    // Alpha 0.38 dims the icon and the text together. The clickable comes before the padding, so
    // the whole 64 dp row, padding included, takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .alpha(if (selected) 1f else 0.38f)
            .clickable(enabled = selected) { onClick() }
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every icon gets the same grey tint whatever the option, so only the row's alpha marks an
        // option that is not selected.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(end = 32.dp).size(32.dp),
            tint = colorResource(id = R.color.gray_tint_icon)
        )
        Text(text = text)
    }
}
