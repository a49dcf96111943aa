/*
 * Holds a text-only button composable that callers reach as ButtonComponents.PlainButton.
 */
package app.components

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

object ButtonComponents {
    /**
     * A button drawn as its label only, in the given colour.
     */
    @Composable
    fun PlainButton(
        textColor: Color,
        modifier: Modifier = Modifier,
        label: String,
        onClick: () -> Unit,
        enabled: Boolean = true
    ) {
        // The height is fixed at 48dp. The text sets its own colour, which overrides the button's
        // content colour, so a disabled button keeps textColor while it ignores taps.
        TextButton(onClick = onClick, modifier = modifier.height(48.dp), enabled = enabled) {
            Text(text = label, color = textColor, style = buttonTextStyle())
        }
    }
}
