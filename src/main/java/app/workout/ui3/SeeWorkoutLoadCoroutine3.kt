package app.workout.ui3

import app.scaffold.ScreenScaffoldState

/**
 * Suspend block that shows [listState].
 */
private class SeeWorkoutLoadCoroutine3(
    private val listState: ScreenScaffoldState
) {
    /**
     * Suspends until the show transition of listState completes.
     */
    suspend operator fun invoke() {
        listState.show()
    }
}
