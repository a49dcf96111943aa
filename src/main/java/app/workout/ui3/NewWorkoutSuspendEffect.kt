package app.workout.ui3

import f0.p3_2

/**
 * Coroutine block from MainCreateNewWorkoutScreen.
 */
internal class NewWorkoutSuspendEffect(
    private val scrollState: p3_2
) {
    /**
     * Suspends until the scroll state call completes.
     */
    suspend fun run() {
        scrollState.i()
    }
}
