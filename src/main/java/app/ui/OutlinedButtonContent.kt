/*
 * Renders a button's inner row: an optional 24dp icon followed by centered text, both tinted with
 * selectedTint when selected and with a gray resource color otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

class OutlinedButtonContent(
    use_experimental: Int,
    private val selectedTint: Color,
    private val icon: Painter?,
    private val text: String,
    private val selected: Boolean
) {
    /**
     * This can only be called with both a RowScope receiver and this instance in scope; it lays
     * out its own full-width Row inside that scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            icon?.let {
                // Uses the same selection rule as the text tint below; a null icon skips the Icon
                // entirely, so the text takes the whole row.
                val tint = if (selected) selectedTint else colorResource(id = R.color.gray_tint_icon)
                Icon(painter = it, contentDescription = null, modifier = Modifier.size(24.dp), tint)
            }
            val tint =
                if (selected) selectedTint else colorResource(id = R.color.gray_tint_icon)

            Text(text = text, color = tint, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), textAlign = TextAlign.Center)
        }
    }

}
