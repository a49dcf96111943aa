@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

private class BookingLoadCoroutine2 (
    private val listState: ModalBottomSheetState
) {
    /**
     * Suspends until listState finishes showing.
     */
    suspend operator fun invoke() {
        listState.show()
    }
}
