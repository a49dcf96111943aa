/*
 * Holds shared dialog button composables. TintedButton draws an outlined button whose border and
 * label share one colour, and it adds a fixed 48dp height to the caller's modifier.
 */
package app.layout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

object DialogButtons {
    /**
     * The outlined button of a dialog's second action: border and label in the given colour.
     */
    @Composable
    fun TintedButton(
        color: Color,
        modifier: Modifier = Modifier,
        label: String,
        onClick: () -> Unit,
        enabled: Boolean = true
    ) {
        // Border and label colours are set explicitly, so they stay the same whether enabled is
        // true or false.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, color)
        ) {
            Text(text = label, color = color, style = buttonTextStyle())
        }
    }
}
