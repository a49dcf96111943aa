/*
 * Draws a filled Material button whose label uses the shared button text style, coloured by the
 * caller.
 */
package uicomponents

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle

/**
 * The filled button of a home section (book a class, book a service); onClick is the last
 * argument so callers can pass it as a trailing lambda.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    contentColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // The button is always 48 dp tall with 8 dp corners. The caller's modifier keeps its width and
    // placement.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor)
    ) {
        // buttonTextStyle sets no colour, so the label takes the contentColor that the Button
        // provides.
        Text(text = text, style = buttonTextStyle())
    }
}
