/*
 * Suspending click action that animates the scaffold sheet to Expanded; SerieSelectedAction
 * launches it.
 */
package app.workout.ui3

class DetailExerciseExpandEffect(
    private val pagerState: ScreenScaffoldState
) : SuspendingEffectButtonClickAction {

    override suspend fun invoke() {
        pagerState.animateSheetTo(SheetValue.Expanded)
    }
}
