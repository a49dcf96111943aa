/*
 * Draws a bold button label whose color is laid over the theme's button text style.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import theme.buttonTextStyle

@Composable
internal fun RowScope.SimpleResultButtonText(
    text: String,
    color: Color,
) {
    // copy keeps every other property of buttonTextStyle and replaces only the color; the RowScope
    // receiver limits calls to row content such as a button's slot.
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        style = buttonTextStyle().copy(color = color)
    )
}
