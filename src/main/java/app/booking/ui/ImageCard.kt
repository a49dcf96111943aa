/*
 * Renders a fixed-size card that can be tapped, with a remotely loaded image above a title of up
 * to two lines and a stripe in the caller's color along the bottom. Coil loads the image from the
 * string in image, using a request built from the current context. Taps go straight to onClick.
 */
package app.booking.ui

import theme.cardTitleTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import app.ui2.Card

@Composable
fun ImageCard(modifier: Modifier = Modifier,title: String,image:String, color: Color,onClick: () -> Unit) {
    // Elevation goes in wrapped in State by rememberUpdatedState, which is the form this Card
    // takes.
    Card(
        modifier = modifier
            .width(164.dp)
            .height(192.dp),
        onClick = onClick,
        elevation = androidx.compose.runtime.rememberUpdatedState(8.dp),
    ) {
        // The background is applied before the padding, so the gray also fills the 16 dp margin.
        // That leaves 164 − 32 = 132 dp of width for the image and title.
        Box(
            modifier = Modifier.background(
                colorResource(id = R.color.gray_2)).padding(16.dp),
        ) {
            Column {
                // Crop scales the image to cover the full 132 by 94 dp area and trims what spills
                // over. The 8 dp clip then rounds its corners.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(image).build(),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().height(94.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // Only the text color of the theme style changes here. Titles longer than two
                // lines end in an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Start).padding(top = 7.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = cardTitleTextStyle().copy(color = colorResource(id = R.color.color_8))
                )
            }
            // Colored accent stripe along the bottom edge
            Box(modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(4.dp).background(color, RoundedCornerShape(8.dp)))
        }
    }
}
