package app.workout.ui3

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that drives the pager change. It must run inside a coroutine scope, because it
 * suspends until the call on pagerState returns.
 */
class AnimatePagerSuspend(
    private val pagerState: f0.p3_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.i()
    }

}
