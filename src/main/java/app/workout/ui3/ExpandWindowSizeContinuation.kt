/*
 * When invoked, it calls w6_2.b with the held windowSizeState and q3_2.Expanded, and it ignores
 * the passed coroutine scope.
 */
package app.workout.ui3

import kotlinx.coroutines.CoroutineScope
import f0.p3_2
import f0.q3_2
import f0.w6_2

class ExpandWindowSizeContinuation(private val windowSizeState: p3_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        w6_2.b(
            windowSizeState,
            q3_2.Expanded
        )
    }
}
