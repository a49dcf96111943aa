/*
 * Adds the video detail content to a lazy list: invoking an instance appends four items built from
 * the constructor's values.
 */
package app.video.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.zalnerix.common.entities.api.Video
import dalvotix.viewmodel.DalvoTixDetailsViewModel

internal class VideoDetailContent(
    private val context: Context,
    private val video: Video,
    private val state: DalvoTixDetailsViewModel,
    private val names: List<String>,
    private val timestamp: Long
) : (LazyListScope) -> Unit {
    /**
     * Items show in the order they are added here, so moving a call moves that item on screen.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item { VideoPreviewItem(context, video, state) }
        listScope.item { VideoSubtitleItem(names) }
        listScope.item { VideoTabsItem(timestamp) }
        listScope.item { VideoDescriptionItem(video) }
    }
}
