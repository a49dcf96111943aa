/*
 * Builds a RowScope content lambda that draws bold text in a chosen colour, based on the theme's
 * button text style.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import theme.buttonTextStyle

/**
 * Only the style's colour is replaced. The explicit FontWeight.Bold passed to Text overrides
 * whatever weight the style carries.
 */
fun StyledButtonLabel(
    text: String,
    color: Color
): @Composable RowScope.() -> Unit = {
    val style = buttonTextStyle().copy(color = color)
    Text(
        text = text,
        fontWeight = FontWeight.Bold,
        style = style
    )
}
