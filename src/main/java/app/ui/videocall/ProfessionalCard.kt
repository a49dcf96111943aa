/*
 * Shows a clickable, fixed-size card for a professional, with a cropped photo strip above the name
 * and a fixed caption in the given color. A click anywhere on the card is forwarded to
 * onClickCard, and the card keeps no state of its own.
 */
package app.ui.videocall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import androidx.compose.ui.res.stringResource
import components.ClickableCard
import theme.captionTextStyle
import theme.titleTextStyle

@Composable
fun ProfessionalCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    name: String,
    color: Color,
    onClickCard: () -> Unit
) {
    // The caller's modifier is applied first, then full width and a fixed 224dp height, so every
    // card has the same size whatever the name length. Padding passed in by the caller therefore
    // sits outside the card.
    ClickableCard(
        modifier = modifier
            .fillMaxWidth()
            .height(224.dp),
        onClick = onClickCard
    ) {
        Column {
            // imageUrl may be null and is passed into the request unchanged. The 116dp cropped
            // strip leaves 108dp of the card's height for the text column below it.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(
                        imageUrl
                    ).build(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(116.dp),
                contentScale = ContentScale.Crop
            )
            // SpaceBetween pins the name to the top and the caption to the bottom of the remaining
            // 108dp. Both texts stop at two lines with an ellipsis, which bounds their height
            // inside the fixed card.
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
                    text = name,
                    style = titleTextStyle(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
                    text = stringResource(R.string.txt_show_professionals),
                    color = color,
                    style = captionTextStyle(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
