/*
 * Wraps a pager scroll as a no-argument callback. Each invoke starts a new coroutine in the given
 * scope that animates the pager to page i.
 */
package app.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class LaunchScrollCoroutine(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val i: Int
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            scrollToTab(pagerState, i)
        }
    }
}
