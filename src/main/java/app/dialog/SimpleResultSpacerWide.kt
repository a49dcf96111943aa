/*
 * Reserves a 24dp by 24dp square with a one-space Text; its size and content are the same as
 * SimpleResultSpacer's.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun SimpleResultSpacerWide() {
    Text(
        text = " ",
        modifier = Modifier.size(24.dp),
        textAlign = TextAlign.Center
    )
}
