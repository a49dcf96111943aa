/*
 * A Material button in the caller's colours. Its disabled look comes from ButtonDefaults rather
 * than from color or textColor.
 */
package buttons

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A button filled in [color] with its [text] in [textColor]. */
@Composable
fun filledButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    color: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = textColor),
    ) {
        // No style is given, so the text uses the button's default text style and its
        // contentColor.
        Text(text)
    }
}
