/*
 * Draws the toolbar sync icon as a composable lambda object whose visibility and tint follow the
 * WorkoutToolbarConfig flags.
 */
package app.galvetia.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

class SyncIconContent(
    private val state: WorkoutToolbarConfig,
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Visibility depends on isQrEnabled. isSyncEnabled only picks between the passed tint and
        // the gray resource tint. Alpha 0 hides the icon but keeps its space.
        Icon(
            painter = painterResource(R.drawable.ic_sync),
            contentDescription = null,
            modifier = Modifier.Companion
                .alpha(if (state.isQrEnabled) 1f else 0f),
            tint = if (state.isSyncEnabled)
                tint
            else
                colorResource(R.color.gray_tint_icon)
        )
    }
}
