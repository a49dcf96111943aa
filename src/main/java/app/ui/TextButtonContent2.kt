/*
 * Renders a centered text in a set color as reusable row content. The text and color are fixed at
 * construction, so every invocation draws the same label.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.text.style.TextAlign

class TextButtonContent(
    private val text: String,
    private val color: Color
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(textButton: RowScope) {
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            style = k1_2.b()
        )
    }
}
