/*
 * Suspends while the pager animates to the given page.
 */
package app.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun scrollToTab(pagerState: PagerState, tab: Int) {
    pagerState.animateScrollToPage(tab)
}
