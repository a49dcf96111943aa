/*
 * Draws a Material button with an optional icon before its text, choosing a filled or an outlined
 * style by comparing its two colours. Colours arrive as Long ARGB values and are wrapped in
 * Compose Color only when drawn. enabled and onClick pass straight to whichever button is chosen.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A button of DualTextRow: filled in [backgroundColor] with text in [contentColor]; when both
 * colours are the same it is drawn outlined in that colour, so its text stays readable.
 * Colours are ARGB values.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    enabled: Boolean = true,
    backgroundColor: Long,
    contentColor: Long,
    onClick: () -> Unit
) {
    val label: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // size(20.dp) comes before padding(end = 4.dp), so the whole box stays 20dp and the
            // icon itself is drawn 16dp wide, with the 4dp gap inside the box.
            icon?.let { Icon(it, contentDescription = null, modifier = Modifier.size(20.dp).padding(end = 4.dp)) }
            Text(text)
        }
    }
    // The whole Long is compared, alpha included, so 0xFFFFFFFF and 0x80FFFFFF count as different
    // and give a filled button.
    if (backgroundColor == contentColor) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            border = BorderStroke(1.dp, Color(backgroundColor)),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor))
        ) { label() }
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor), contentColor = Color(contentColor))
        ) { label() }
    }
}
