/*
 * Wraps content in a rounded Material Card with a gray background, a clipped shadow and click plus
 * long-click handling. Elevation comes from an optional State so callers can animate it. Reading
 * its value here makes the card recompose when it changes.
 */
package app.galvetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun surface(modifier: Modifier = Modifier, enabled: Boolean = true, onLongClick: () -> Unit = EmptyAction, onClick: (() -> Unit)? = null, selected: Boolean = true, border: BorderStroke? = null, cornerRadius: Dp = 3.dp, elevation: State<Dp>? = null, content: @Composable () -> Unit
) {
    // Without an elevation state, both the shadow and the card fall back to 3 dp.
    val shadowElevation = elevation?.value ?: 3.dp
    // Clicks and long clicks fire only when selected and enabled are both true. A null onClick
    // still takes the tap but does nothing.
    Card(
        modifier = modifier
            .background(color = colorResource(R.color.gray))
            .shadow(
                elevation = shadowElevation,
                shape = RoundedCornerShape(cornerRadius),
                clip = true
            )
            .combinedClickable(
                enabled = selected && enabled,
                onLongClick = onLongClick,
                onClick = { onClick?.invoke() }
            ),
        shape = RoundedCornerShape(cornerRadius),
        border = border,
        elevation = elevation?.value ?: 3.dp,
        content = content
    )
}
