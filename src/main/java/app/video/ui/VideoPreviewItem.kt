/*
 * Draws the clickable video preview at the top of the detail list: a loaded image filling the box,
 * with a play icon centered over it. A click anywhere in the box runs OpenVideoUrlAction. That
 * action opens the url and may enable validation in the view model.
 */
package app.video.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Video
import dalvotix.viewmodel.DalvoTixDetailsViewModel

@Composable
internal fun VideoPreviewItem(
    context: Context,
    video: Video,
    viewModel: DalvoTixDetailsViewModel,
) {
    // The clickable sits on the Box, so taps on the image and on the icon both open the video.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = OpenVideoUrlAction(context, video, viewModel))
    ) {
        // Se usa la imagen secundaria si existe; si no, la principal.
        val urlImageLoad = video.imageSecondary?.url ?: video.image.url

        AsyncImage(
            model = urlImageLoad,
            contentDescription = "Video Preview",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth
        )

        // Drawn after AsyncImage so it stays on top; the tint paints the icon white whatever
        // colors its drawable has.
        Image(
            painter = painterResource(id = R.drawable.ic_play_youtube),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
