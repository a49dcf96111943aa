/*
 * Draws the ic_metabolismo_basal drawable as an icon in the caller's tint; with a null content
 * description, accessibility services do not announce it.
 */
package app.workout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

@Composable
fun BasalMetabolismIcon(
    tint: Color,
)
{
    Icon(
        painter = painterResource(id = R.drawable.ic_metabolismo_basal),
        contentDescription = null,
        tint = tint,
    )
}
