package app.workout.ui3

import f0.p3_2
import f0.q3_2

/**
 * Suspends until the sheet's animation to Expanded ends, so it must run inside a coroutine.
 */
internal suspend fun expandPanel(sheetState: p3_2) {
    sheetState.animateTo(q3_2.Expanded)
}
