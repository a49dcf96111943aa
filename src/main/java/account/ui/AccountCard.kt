/*
 * Draws a tappable account tile: an image loaded by Coil from the image string and cropped to 152
 * dp, a red status dot in its top-right corner while selected, and below it a one-line caption
 * with an optional tinted icon. StatusDot is a standalone composable that AccountCard layers over
 * the image inside a Box. The whole 200 dp column is clipped and clickable, so a tap on the image
 * or the caption row calls onClick.
 */
package account.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle

@Composable
fun StatusDot(
    modifier: Modifier = Modifier,
    isActive: Boolean = false
) {
    // Read here, outside the Canvas, because colorResource is composable and cannot be called
    // inside the draw lambda.
    val statusRed = colorResource(id = R.color.status_red)
    // When inactive nothing is emitted at all, so no space is reserved in the corner.
    if (isActive) {
        Canvas(
            modifier = modifier
                .padding(top = 8.dp, end = 8.dp)
                .size(24.dp)
        ) {
            // Uses the smaller side: the 24 dp canvas gives a 12 dp white circle, and the red one
            // at 0.8 gives 9.6 dp, leaving a 2.4 dp white ring.
            val radius = size.minDimension / 2
            // White ring around the red dot
            drawCircle(
                color = Color.White,
                radius = radius
            )
            // Drawn second so it covers the centre of the white circle.
            drawCircle(
                color = statusRed,
                radius = radius * 0.8f
            )
        }
    }
}

@Composable
fun AccountCard(
    modifier: Modifier = Modifier,
    image: String,
    text: String,
    icon: Painter? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    // Of the fixed 200 dp height, the image box takes 152 dp and the caption row fills the
    // remaining 48 dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .clickable { onClick() }
    ) {
        Box(
            modifier = Modifier.height(152.dp)
        ) {
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(image)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(152.dp)
                    .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 0.dp, bottomStart = 0.dp)),
                contentScale = ContentScale.Crop
            )
            // Declared after the image so it draws on top; the Canvas padding keeps it 8 dp in
            // from the top and end edges.
            StatusDot(
                modifier = Modifier.align(Alignment.TopEnd),
                isActive = isSelected
            )
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text whatever width the icon leaves, and long names are cut to
            // one ellipsized line.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodyTextStyle()
            )
            // With no icon the text spans the whole row.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .size(32.dp),
                    tint = colorResource(id = R.color.gray_icon_center)
                )
            }
        }
    }
}
