/*
 * Is invoked as a LazyListScope builder: it launches ShowScrollbarCoroutine with
 * isScrollbarVisible, updates the shared thumb state from listState's layout, then emits the
 * caller's content. When no scroll is in progress, it records the first visible index and sets
 * wasScrolling. During a later scroll, it compares the current first visible index with the
 * recorded one to choose a new targetThumbOffset. The drawer and drag handlers share this
 * MutableState, so they read the values written here.
 */
package calvadex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CalvaDexContent(
    private val coroutineScope: CoroutineScope,
    private val isScrollbarVisible: MutableState<Boolean>,
    private val listState: LazyListState,
    private val wasScrolling: MutableState<Boolean>,
    private val firstVisibleIndex: MutableState<Int>,
    private val thumbOffset: MutableState<Float>,
    private val targetThumbOffset: MutableState<Float>,
    private val items: List<Any>,
    private val settings: CalvaDexSettings,
    private val content: LazyListScope.() -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        coroutineScope.launch {
            ShowScrollbarCoroutine(isScrollbarVisible)
        }

        if (!listState.isScrollInProgress) {
            wasScrolling.value = true
            if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                firstVisibleIndex.value = listState.layoutInfo.visibleItemsInfo.first().index
            }
        } else if (listState.isScrollInProgress &&
            wasScrolling.value
        ) {
            if (thumbOffset.value != 0f) {
                // This is reached only when thumbOffset is not 0. This branch covers a first
                // visible index at or past the recorded one that is also not index 0.
                if (firstVisibleIndex.value <= listState.layoutInfo.visibleItemsInfo.first().index &&
                    listState.layoutInfo.visibleItemsInfo.first().index != 0
                ) {
                    if(
                        listState.layoutInfo.visibleItemsInfo.last().index == items.lastIndex
                    )
                    {
                        // With the last item visible, the offset shrinks by one thumbHeight-th of
                        // itself. For example, an offset of 600 with thumbHeight 3 gives 400.
                        targetThumbOffset.value = thumbOffset.value - (thumbOffset.value / settings.thumbHeight)
                    } else {
                        targetThumbOffset.value =
                            computeThumbOffset(listState, items.size,thumbOffset,  settings.thumbHeight.toFloat())
                    }
                } else if (listState.layoutInfo.visibleItemsInfo.first().index == 0) {
                    // The list is showing item 0 again, so the thumb target snaps to the top.
                    targetThumbOffset.value = 0f
                } else {
                    targetThumbOffset.value =
                        computeThumbOffset(listState, items.size, thumbOffset,settings.thumbHeight.toFloat())
                }
            }
        }


        // The caller's items are emitted after the state updates, each time this builder runs.
        scope.content()

    }
}
