/*
 * Wraps a Material Button with the app's fixed shape, full width and height, and derives its
 * disabled colours from the enabled ones.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

/**
 * The full-width filled button of forms and result screens (ResultDialog draws its buttons with it).
 * A disabled button keeps its colours at half strength so the label stays readable.
 */
@Composable
fun PrimaryButton(
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // The caller's modifier is applied first, then full width and a 48 dp height. The disabled
    // colours set alpha to 0.5 outright rather than halving it, so a background at alpha 0.8 also
    // drops to 0.5 when disabled.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColor.copy(alpha = 0.5f),
            disabledContentColor = contentColor.copy(alpha = 0.5f)
        )
    ) {
        Text(text = text, textAlign = TextAlign.Center, style = buttonTextStyle())
    }
}
