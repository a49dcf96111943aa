/*
 * Shows plain text in the theme's label style, with no color or weight overrides.
 */
package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.labelTextStyle

@Composable
internal fun SimpleResultText(
    text: String,
) {
    Text(
        text = text,
        style = labelTextStyle()
    )
}
