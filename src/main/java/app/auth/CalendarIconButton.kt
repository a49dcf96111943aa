/*
 * Draws a calendar icon that sets the given flag to true when tapped.
 */
package app.auth

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

@Composable
fun CalendarIconButton(flag: MutableState<Boolean>) {
    // The handler is remembered per flag, so recompositions reuse it until a different state
    // object is passed in.
    val onClick = remember(flag) { SetFlagTrueOnClick(flag) }
    Icon(
        painter = painterResource(R.drawable.ic_calendar),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick)
    )
}
