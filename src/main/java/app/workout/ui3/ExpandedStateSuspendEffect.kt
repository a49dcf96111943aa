package app.workout.ui3

import f0.p3_2
import f0.q3_2
import f0.w6_2

/**
 * Coroutine block from MainBookingWorkoutScreen.
 * Moves the sheet state to Expanded.
 */
internal class ExpandedStateSuspendEffect(
    private val sheetState: p3_2
) {
    /**
     * Hands the sheet state to a helper together with the Expanded value.
     */
    suspend fun run() {
        w6_2.b(sheetState, q3_2.Expanded)
    }
}
