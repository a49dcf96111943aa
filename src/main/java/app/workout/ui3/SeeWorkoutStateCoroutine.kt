package app.workout.ui3

import f0.p3_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that calls i() on the captured state.
 */
class SeeWorkoutStateCoroutine(
    @JvmField val state: p3_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.state.i()
    }
}
