@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspend block that shows [sheetState].
 */
private class SeeWorkoutLoadCoroutine3(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the show transition of sheetState completes.
     */
    suspend operator fun invoke() {
        sheetState.show()
    }
}
