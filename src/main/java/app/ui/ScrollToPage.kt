/*
 * Suspends while the pager animates to the given page, so it must be called from a coroutine.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(
    pagerState: PagerState,
    page: Int
){
    // Animates straight to the page with offset 0, so the page's start lines up.
    pagerState.animateScrollToPage(page, 0f)
}
