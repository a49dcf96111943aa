/*
 * Lets a coroutine open a modal bottom sheet; the opt-in covers the experimental material sheet
 * API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

private class BookingLoadCoroutine2 (
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until sheetState finishes showing.
     */
    suspend operator fun invoke() {
        sheetState.show()
    }
}
