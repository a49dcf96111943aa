/*
 * Draws the video's description as body text with fixed padding; it is the last item of the detail
 * list.
 */
package app.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Video
import theme.bodyTextStyle

@Composable
internal fun VideoDescriptionItem(
    video: Video,
) {
    // Only a null description falls back to the string resource; an empty one is shown as it is.
    val descriptionText = video.description
        ?: stringResource(id = R.string.txt_not_description_virtual_class)

    Text(
        text = descriptionText,
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 30.dp),
        style = bodyTextStyle()
    )
}
