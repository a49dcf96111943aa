/*
 * Renders the tag-picking item of a lazy list by handing its captured values to MoreItemsLayout.
 * TagItemsHeader fills the title slot and TagItemsList fills the full-list slot. The item scope
 * and the incoming flag word are not used.
 */
package app.workout.edit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.workout.tags.TagItem
import kotlin.jvm.internal.Lambda
import ui.loadmore.MoreItemsLayout

/**
 * searchText and selectedTags are held as MutableState objects rather than plain values.
 * TagItemsList therefore receives the same state instances the caller created, not copies of their
 * current contents.
 */
class TagItemsContent(
    val tagCount: Int,
    val textColor: Color,
    val backgroundColor: Color,
    val searchText: MutableState<String>,
    val selectedTags: MutableState<SnapshotStateMap<String, TagItem>>,
    val tags: List<TagItem>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // tagCount, textColor and backgroundColor go to both slots, so the header and the list
        // always show the same count and colours. The literal 7 is passed unchanged as
        // MoreItemsLayout's second argument.
        MoreItemsLayout(
            Modifier.fillMaxSize().padding(16.dp),
            7,
            txtTitle = {
                TagItemsHeader(
                    textColor,
                    backgroundColor,
                    tagCount
                )
            },
            defaultListOfAll = {
                TagItemsList(
                    tagCount,
                    textColor,
                    backgroundColor,
                    searchText,
                    selectedTags,
                    tags
                )
            },
        )
    }
}
