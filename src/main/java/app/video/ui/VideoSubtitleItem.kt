package app.video.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.textStyleSubtitle

/**
 * This shows the second "|" segment of the video title.
 */
internal class VideoSubtitleItem(
    private val subtitles: List<String>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val videoName =
            subtitles.run {
                // At least two segments are required. A title with no "|" shows an empty string
                // instead of failing on get(1).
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
            style = textStyleSubtitle()
        )
    }
}
