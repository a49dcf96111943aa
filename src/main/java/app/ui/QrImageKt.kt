/*
 * Draws a QR bitmap centered inside a square box with a border.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

@Composable
fun QrImage(modifier: Modifier = Modifier, size: Int, qrImage: ImageBitmap) {

    // The box is size dp on each side, with a 1 dp gray border whose corners are rounded at 4
    // percent of the shape.
    Box(
        modifier = modifier
            .size(size.dp)
            .border(BorderStroke(1.dp, colorResource(id = R.color.gray_tint_icon)), RoundedCornerShape(4)),
        contentAlignment = Alignment.Center
    ) {

        // The image is 12 dp smaller than the box, so size 100 gives an 88 dp image with a 6 dp
        // margin on each side. Crop fills that square and trims any bitmap that is not square.
        Image(
            bitmap = qrImage, contentDescription = null,
            modifier = Modifier
                .size((size - 12).dp),
            contentScale = ContentScale.Crop
        )

    }
}
