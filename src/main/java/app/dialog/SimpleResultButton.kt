/*
 * Renders a text button whose label is drawn by SimpleResultButtonText in the given color, and
 * hands clicks straight to onClick.
 */
package app.dialog

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun SimpleResultButton(
    onClick: () -> Unit,
    text: String,
    color: Color,
) {
    TextButton(
        onClick = onClick,
        content = {
            SimpleResultButtonText(
                text = text,
                color = color
            )
        }
    )
}
