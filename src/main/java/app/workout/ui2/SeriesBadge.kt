/*
 * Draws a grey box at 70% opacity over whatever area the caller's modifier gives it, or emits
 * nothing when show is false.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R

object SeriesBadge {

    @Composable
    fun drawBadge(modifier: Modifier = Modifier, show: Boolean) {
        // The clickable is created disabled, so no click handler runs for this box.
        if (show) Box(
            modifier = modifier
                .background(colorResource(R.color.gray).copy(0.7f))
                .clickable(enabled = false, onClick = {})
        )
    }
}
