/*
 * Wraps the Material Card with a background, a clipped rounded shadow and a click handler, applied
 * as modifiers before the card itself. The shadow is always 3 dp, while the card's own elevation
 * follows the optional elevation state.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    backgroundColor: Color = colorResource(R.color.background_item_light_gray),
    cornerRadius: Dp = 5.dp,
    elevation: State<Dp>? = null,
    content: @Composable () -> Unit,
) {
    val shadowElevation = 3.dp
    // Remembered per onClick, so the wrapper lambda is rebuilt only when onClick changes; with a
    // null onClick the card stays clickable while enabled, but taps do nothing.
    val onCardClick = remember(onClick) { { onClick?.invoke(); Unit } }
    // The shadow's clip covers the clickable and the card that follow it.
    val baseModifier = modifier
        .background(backgroundColor)
        .shadow(elevation = shadowElevation, shape = RoundedCornerShape(cornerRadius), clip = true)
        .clickable(enabled = enabled, onClick = onCardClick)
    // Sin estado de elevación se usa la misma elevación que la sombra
    Card(
        modifier = baseModifier,
        shape = RoundedCornerShape(cornerRadius),
        border = border,
        backgroundColor = backgroundColor,
        elevation = elevation?.value ?: shadowElevation,
        content = content,
    )
}
