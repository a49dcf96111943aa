package app.workout.ui3

import app.scaffold.ScreenScaffoldState

private class BookingLoadCoroutine2 (
    private val listState: ScreenScaffoldState
) {
    /**
     * Suspends until listState finishes showing.
     */
    suspend operator fun invoke() {
        listState.show()
    }
}
