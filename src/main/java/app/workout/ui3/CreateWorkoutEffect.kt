/*
 * Suspending click action that calls scrollToTop; ShowCreateWorkoutAction launches it.
 */
package app.workout.ui3

class CreateWorkoutEffect(
    private val pagerState: ScreenScaffoldState
) : SuspendingEffectButtonClickAction {

    override suspend fun invoke() {
        pagerState.scrollToTop()
    }
}
