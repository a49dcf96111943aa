/*
 * A reusable no-argument handler: each call launches a coroutine in the given scope that calls
 * scrollToPage with the stored pager state and page.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTabAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
): Function0<Unit> {
    override fun invoke() {
        scope.launch {
            scrollToPage(pagerState, page)
        }
    }
}
