@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspend block that shows [listState].
 */
private class SeeWorkoutLoadCoroutine3(
    private val listState: ModalBottomSheetState
) {
    /**
     * Suspends until the show transition of listState completes.
     */
    suspend operator fun invoke() {
        listState.show()
    }
}
