/*
 * Scrolls a lazy list to a preset item with zero offset after a 500 ms delay, then reports
 * completion.
 */
package app.hometab

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal class ScrollToTabCoroutine(
    private val initialScrollTabIndex: Int,
    private val listState: LazyListState,
    private val onScrollComplete: () -> Unit,
) {
    suspend fun execute() {
        // A negative index, such as the -1 that ResetSelectionAction writes, returns without
        // scrolling or calling onScrollComplete. Cancellation during the delay or the animation
        // also skips the callback.
        if (initialScrollTabIndex < 0) return
        delay(500)

        listState.animateScrollToItem(initialScrollTabIndex, 0)

        onScrollComplete()
    }
}
