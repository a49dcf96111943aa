/*
 * Draws the overflow chip for the trailing tags, labelled with their count, marked when any of
 * them is selected, and flipping checkedState each time it is tapped.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import ui.loadmore.showBlockCard

internal class TagChipsLambda(
    private val tagList: TagList,
    private val containerColor: Long,
    private val contentColor: Long,
    private val checkedState: MutableState<Boolean>,
    private val styleFlags: Int,
    private val selectedTags: Map<String, TagItem>
) {
    @Composable
    internal operator fun invoke(ramainingCount: Int) {
        // With 7 tags and 3 remaining, idxStart is 4 and the sublist holds the last 3 tags;
        // ramainingCount must lie between 0 and the list size.
        val idxStart = tagList.size - ramainingCount
        val tagOfLateralChip = "+ " + ramainingCount
        val sublistWithVisible = tagList.subList(idxStart, tagList.size)
        val hasAnyVisibleSelected =
            sublistWithVisible.isNotEmpty() && sublistWithVisible.any { selectedTags.keys.contains(it.id) }

        showBlockCard(
            tagText = tagOfLateralChip,
            checked = true,
            checkedFromParent = hasAnyVisibleSelected,
            containerColor = containerColor,
            contentColorWhenCheck = contentColor,
            onClick = remember(checkedState) { { checkedState.value = !checkedState.value } }
        )
    }
}
