/*
 * Suspending click action that calls scrollToPage on the given scaffold state.
 */
package app.workout.ui3

class BookingWorkoutEffect(
    private val pagerState: ScreenScaffoldState
) : SuspendingEffectButtonClickAction {
    override suspend fun invoke() {
        pagerState.scrollToPage()
    }
}
