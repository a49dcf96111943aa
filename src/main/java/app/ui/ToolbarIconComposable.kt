/*
 * Back-arrow icon for a toolbar, driven by a ToolbarConfig state.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

@Composable
fun ToolbarIconComposable(state: ToolbarConfig) {
    // When isBack is false the icon is hidden with alpha 0 rather than removed, so it still takes
    // up its space in the toolbar. A null colorIcons falls back to the gray tint resource.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left_back),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.size_icon_toolbar))
            .alpha(if (state.isBack) 1f else 0f),
        tint = colorResource(id = state.colorIcons ?: R.color.gray_tint_icon),
    )
}
