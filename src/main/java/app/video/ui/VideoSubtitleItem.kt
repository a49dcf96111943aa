/*
 * Draws the second segment of the split title as the subtitle text.
 */
package app.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.subtitleTextStyle

@Composable
internal fun VideoSubtitleItem(
    subtitles: List<String>,
) {
    val videoName =
        subtitles.run {
            // Needs at least two segments: ["Class ", " Stretching"] shows "Stretching" after
            // trim, while one segment or none shows an empty text.
            when (size > 1) {
                true -> get(1).trim()
                else -> ""
            }
        }

    Text(
        text = videoName,
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        style = subtitleTextStyle()
    )
}
