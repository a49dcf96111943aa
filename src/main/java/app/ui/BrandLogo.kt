/*
 * Draws the brand logo centred across the full width, with bottom spacing taken from a dimension
 * resource; whether the image appears at all is decided by a string resource read as a Boolean.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.proyecto.sportclub.custom.R

@Composable
fun DrawBrandLogo(
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.distance_label_zalnerix))
    ) {
        // The logo is switched on or off through a string resource
        if (LocalContext.current.getString(R.string.app_zalnerix).toBoolean())
            // toBoolean is true only for "true" in any letter case, so any other text hides the
            // image, while the Box and its padding still take space; the null description keeps
            // accessibility services from announcing the image.
            Image(painter = painterResource(id = R.drawable.zalnerix), contentDescription = null)
    }
}
