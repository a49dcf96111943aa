/*
 * Builds a composable lambda that draws the filter-list icon at 24 dp in the given tint; a null
 * content description marks it as decorative for accessibility.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

fun filterIconContent(tint: Color): @Composable () -> Unit {
    return {
        Icon(
            painter = painterResource(id = R.drawable.ic_filter_list),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}
