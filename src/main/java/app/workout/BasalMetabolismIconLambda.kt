/*
 * Draws the basal metabolism drawable as an Icon tinted with the color given at construction; its
 * null contentDescription marks the icon as decorative.
 */
package app.workout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

class BasalMetabolismIconLambda(private val tint: Color) {
    @Composable
    fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_metabolismo_basal),
            contentDescription = null,
            tint = tint,
        )
    }
}
