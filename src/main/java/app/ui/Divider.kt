/*
 * Draws full-width horizontal bars whose thickness in dp is the width argument, coloured either
 * from a color resource id or from a direct Color value.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    @ColorRes color: Int = R.color.separator_card,
    width: Float = 1f
) {
    // The Row has no children, so its size comes only from the modifiers; the default width of 1f
    // gives a 1 dp tall line.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(width.dp)
            .background(colorResource(color))
    ) {}
}

@Composable
fun ColoredBox(modifier: Modifier = Modifier, color: Color, width: Float = 1f){
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(width.dp)
            .background(color)
    ) {}
}
