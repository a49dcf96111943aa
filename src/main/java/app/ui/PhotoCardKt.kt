/*
 * Shows a fixed-height photo card: an image loaded asynchronously through Coil fills the card,
 * cropped to cover it, and a white title and subtitle are layered over its top-left corner. The
 * card is given a no-op click handler and has enabled set to false.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import app.ui2.Card

@Composable
fun PhotoCard(photo: Any, title: String, subtitle: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // photo goes into Coil's request data unchanged, so any model type Coil can load, such as a
    // URL string or a file, works here.
    val requestedImage =
        ImageRequest.Builder(context = context)
            .data(photo)
            .build()

    Card(modifier = modifier.height(195.dp), onClick = EmptyAction, enabled = false) {
        // Children stack in order, so the Column drawn after the image sits on top of it, starting
        // at the top-left.
        Box(contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = requestedImage,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )

            Column(modifier = Modifier.fillMaxSize()) {
                Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6.copy(color = colorResource(id = R.color.white)))
                Text(
                    text = subtitle, modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp, end = 16.dp, bottom = 24.dp
                    ), style = MaterialTheme.typography.body1.copy(color = colorResource(id = R.color.white))
                )
            }
        }
    }
}
