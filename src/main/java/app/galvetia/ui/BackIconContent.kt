/*
 * Renders the toolbar back arrow as a reusable composable lambda object that reads its visibility
 * from a WorkoutToolbarConfig.
 */
package app.galvetia.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

class BackIconContent(
    private val state: WorkoutToolbarConfig
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left_back),
            contentDescription = null,
            modifier = Modifier.Companion
                .size(dimensionResource(R.dimen.size_icon_toolbar))
                .alpha(if (state.isBack) 1f else 0f),
            tint = colorResource(R.color.gray_tint_icon)
        )
    }
}
