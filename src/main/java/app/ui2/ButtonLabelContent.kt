/*
 * Supplies a button's row content: the text, in the given color and style, centered in a
 * full-width box with 24 dp side padding.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.unit.dp

/** Contenido del botón: texto centrado con margen horizontal. */
class ButtonLabelContent(
    val changed: Int,
    val text: String,
    val color: Color,
): @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // fillMaxWidth makes the box span the row inside the padding, so Center alignment centers
        // the text across the whole row rather than within the text's natural width.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth()
        ) {
            Text(
                text = text,
                color = color,
                style = k1_2.b()
            )
        }
    }
}
