/*
 * Reserves a fixed 24dp by 24dp square in a layout by drawing a single blank space.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun SimpleResultSpacer() {
    // The size modifier fixes width and height whatever the text measures.
    Text(
        text = " ",
        modifier = Modifier.size(24.dp),
        textAlign = TextAlign.Center
    )
}
