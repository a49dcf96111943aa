/*
 * Handles drags on the scrollbar track. Each drag moves targetThumbOffset by the vertical drag
 * amount, clamps it to the track, and scrolls listState to an item proportional to the thumb
 * position. The thumb's travel is the box height minus the thumb height, and the thumb height is
 * the box height divided by settings.thumbHeight. List scrolling runs on scrollScope, while
 * ShowScrollbarCoroutine for isDragging runs on coroutineScope.
 */
package calvadex

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.ScrollbarDragSync(
    thumbOffset: MutableState<Float>,
    scrollState: BoxWithConstraintsScope,
    coroutineScope: CoroutineScope,
    isDragging: MutableState<Boolean>,
    isScrollbarVisible: MutableState<Boolean>,
    targetThumbOffset: MutableState<Float>,
    settings: CalvaDexSettings,
    scrollScope: CoroutineScope,
    listState: LazyListState,
    items: List<Any>
) {
    // Before any gesture is awaited, thumbOffset starts at the full box height in pixels.
    thumbOffset.value = (scrollState.maxHeight.toPx())
    detectDragGestures(
        onDrag = { change, dragamount ->
            change.consume()
            coroutineScope.launch {
                ShowScrollbarCoroutine(isDragging)

            }

            isScrollbarVisible.value = false
        if (dragamount.y > 0) {
            // At or past the bottom limit, the offset is pinned to that limit and the list jumps
            // to its last item.
            if (targetThumbOffset.value >= (scrollState.maxHeight.toPx()) - ((scrollState.maxHeight.toPx()) / settings.thumbHeight.toFloat())) {
                targetThumbOffset.value =
                    (scrollState.maxHeight.toPx()) - ((scrollState.maxHeight.toPx()) / settings.thumbHeight.toFloat())

                scrollScope.launch {
                    listState.scrollToItem(items.lastIndex)
                }
            } else {
                targetThumbOffset.value = targetThumbOffset.value + dragamount.y

            }
        } else {
            // For upward drags, an offset at or above the top is pinned to 0 and the list jumps to
            // item 0.
            if (targetThumbOffset.value <= 0) {
                targetThumbOffset.value = 0.0F

                scrollScope.launch {
                    listState.scrollToItem(0)
                }
            } else {
                targetThumbOffset.value = targetThumbOffset.value + dragamount.y

            }
        }
        // Map the thumb position, as a percentage of its travel, to an item index
        val multiplayer =  targetThumbOffset.value * 100 /(( (scrollState.maxHeight.toPx()) - ((scrollState.maxHeight.toPx()) / settings.thumbHeight.toFloat())))
        val totalItems = listState.layoutInfo.visibleItemsInfo.size
        val goToItem = (((items.lastIndex - totalItems) * multiplayer )/ 100 ).toInt()
        scrollScope.launch {
            // For example, a 900px box with thumbHeight 3 gives 600px of travel. An offset of 300
            // makes multiplayer 50. With 101 items and 10 visible, goToItem is (90 * 50) / 100 =
            // 45. Index 0 is skipped here and is reached only through the top clamp.
            if(goToItem > 0)
            {
                listState.scrollToItem(goToItem)

            }
        }

        }
    )
}
