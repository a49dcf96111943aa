/*
 * Wraps Material's TextButton at a fixed 48 dp height and tints its centred label through
 * textButtonColors' content colour.
 */
package controls

import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

/**
 * The quiet button under a form's main action (skip, not now): its label in the club's colour,
 * with no fill.
 */
@Composable
fun SecondaryButton(
    color: Color,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // When enabled is false the label takes textButtonColors' default disabled colour in place of
    // color, and clicks stop.
    TextButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = color)
    ) {
        Text(text = text, textAlign = TextAlign.Center, style = buttonTextStyle())
    }
}
