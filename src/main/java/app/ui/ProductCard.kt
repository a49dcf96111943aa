/*
 * Renders a tappable product card with a fixed height. From top to bottom it shows a photo that
 * Coil loads from the photo string, a row with the price and an optional subtitle, a title, and a
 * coloured action label. The card gives the same start and end margins to every text block, so
 * they line up under the image. A tap anywhere on the card calls onClickProduct.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    title: String,
    price: String,
    subtitle: String? = null,
    actionText: String,
    color: Color,
    photo: String,
    onClickProduct: () -> Unit
){
    // The whole card is the click target, and onClickProduct runs once for each tap.
    Card(modifier = modifier, onClick = { onClickProduct() }){
        // The height is fixed at 320 dp, so after the 192 dp photo only 128 dp remain for the
        // price row, the title and the action label.
        Column(
            modifier = Modifier
                .height(320.dp)
        ){
            // contentDescription is null, so accessibility services treat the photo as decorative.
            // Crop fills the full-width 192 dp box and cuts off any edges that do not match the
            // image's aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(photo).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Crop
            )
            // Price and optional subtitle share one row, pushed to opposite ends
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                Text(price, style = priceTextStyle())
                // With no subtitle the row has a single child, and SpaceBetween leaves the price
                // at the start.
                subtitle?.let {
                    Text(it, style = priceTextStyle())
                }
            }
            // The title is capped at two lines, and a longer title ends with an ellipsis instead
            // of pushing the content below it further down.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleTextStyle()
            )
            // fillMaxSize takes up whatever height the column has left, so BottomStart pins the
            // action text to the card's bottom-left corner, inside the padding, for any title
            // length.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_general_medium),
                        vertical = dimensionResource(R.dimen.margin_general_low)
                    )
            ){
                Text(
                    actionText,
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = color,
                    style = actionTextStyle()
                )
            }
        }

    }
}
