package graphics

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

/** The drawables that composables paint by name. */
object DrawableResources {

    /** The arrow of a dropdown field, pointing down while the menu is closed. */
    @Composable
    fun dropdownArrow(): Painter = painterResource(R.drawable.ic_drop_down_arrow)
}
