/*
 * Holds button parameters as fields, and its Content renders them as an IconTextButton, passing
 * the modifier, text, icon, enabled state, colors and click handler by name.
 */
package app.ui

import buttons.IconTextButton

class TextRowLambda(
    val changed: Int,
    val defaults: Int,
    val backgroundColor: Long,
    val contentColor: Long,
    val modifier: androidx.compose.ui.Modifier,
    val icon: androidx.compose.ui.graphics.painter.Painter?,
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
) {
    @androidx.compose.runtime.Composable
    fun Content() {
        // Unlike ActionRowLambda, no text style is passed here.
        IconTextButton(
            modifier = modifier,
            text = text,
            icon = icon,
            enabled = enabled,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            onClick = onClick,
        )
    }
}
