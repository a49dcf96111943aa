/*
 * Lays out a card through CardComponents, with an asynchronously loaded image on the left and the
 * caller's content on the right. The image loads via Coil from whatever `photo` holds. Row weights
 * give the image 30% of the width when isSmall and 35% otherwise. While isSelected, a gray
 * translucent box covers the whole card.
 */
package app.galvetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R

@Composable
fun PhotoCard(
    modifier: Modifier = Modifier,
    photo: Any,
    onClickCard: () -> Unit,
    isSelected: Boolean = false,
    isSmall: Boolean = false,
    content: @Composable () -> Unit
) {
    // needsWrap is the inverse of isSelected, so a selected card passes false.
    CardComponents(
        modifier = modifier,
        onClickCard = onClickCard,
        needsWrap = !isSelected,
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            val context = LocalContext.current
            // The request is built anew each time this lambda recomposes, and because `photo` is
            // typed Any, Coil decides how to load it.
            val imageRequest = ImageRequest.Builder(context)
                .data(photo)
                .build()

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .weight(if (isSmall) 3f else 3.5f)
                    .fillMaxHeight()
                    .background(colorResource(R.color.gray)),
                contentScale = ContentScale.FillHeight,
            )

            Box(
                modifier = Modifier
                    .weight(if (isSmall) 7f else 6.5f)
                    .fillMaxHeight()
            ) {
                content()
            }
        }

        // Translucent overlay drawn over the whole card while selected
        if (isSelected) {
            // Emitted after the Row in the same scope, so it overlays the image and content.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.8f)
                    .background(colorResource(R.color.gray_overlay_replace_training_elements))
                    .clickable(enabled = false, onClick = { })
            )
        }
    }
}
