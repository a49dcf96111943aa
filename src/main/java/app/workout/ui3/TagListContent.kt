/*
 * Emits one BlockItem per tag in TagList order, each active, sharing the given start and end
 * padding, and selected when its id is a key of selectedTags.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import ui.loadmore.BlockItem

/**
 * Renders a list of tag items as block items, marking those present in [selectedTags].
 */
private class TagListContent(
    private val tags: TagList,
    private val selectedTags: Map<String, TagItem>,
    private val paddingStart: Long,
    private val paddingEnd: Long,
    private val onTagClick: (TagItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        // contains on a Map tests keys, so selectedTags must be keyed by tag id; an empty map
        // leaves every item unselected.
        tags.forEach { item ->
            val isSelected = selectedTags.contains(item.id)
            BlockItem.showBlockItem(
                id = item.id,
                title = item.tag,
                isActive = true,
                selected = isSelected,
                paddingStart = paddingStart,
                paddingEnd = paddingEnd,
                onClick = { onTagClick(item) }
            )
        }
    }
}
