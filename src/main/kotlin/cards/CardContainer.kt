/*
 * Wraps content in a Material Card with 8dp corners, adding tap handling only on request.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A rounded card around [content] with a shadow of [elevation] dp; it takes taps (onClick) only
 * when [clickable].
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    elevation: Int = 4,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Card(
        modifier = if (clickable) modifier.clickable(onClick = onClick) else modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = elevation.dp,
        content = content,
    )
}
