/*
 * Holds a button's parameters as fields, and its Content forwards the modifier, icon, text, text
 * style, colors, enabled state and click handler to ActionButton.
 */
package app.ui

import actions.ActionButton
import androidx.compose.ui.text.TextStyle

class ActionRowLambda(
    val changed: Int,
    val defaults: Int,
    val backgroundColor: Long,
    val contentColor: Long,
    val modifier: androidx.compose.ui.Modifier,
    val icon: androidx.compose.ui.graphics.painter.Painter?,
    val textStyle: TextStyle,
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
) {
    @androidx.compose.runtime.Composable
    fun Content() {
        // Arguments are passed by name, so their order here does not need to match ActionButton's
        // parameter order.
        ActionButton(
            modifier = modifier,
            icon = icon,
            text = text,
            textStyle = textStyle,
            backgroundColor = backgroundColor,
            enabled = enabled,
            contentColor = contentColor,
            onClick = onClick,
        )
    }
}
