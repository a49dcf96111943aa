package app.workout.ui3

import kotlinx.coroutines.CoroutineScope

/**
 * Runs workoutState.i() once when the effect launches; the scope is not used.
 */
class BookingLoadCoroutine(
    private val workoutState: f0.p3_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        workoutState.i()
    }
}
