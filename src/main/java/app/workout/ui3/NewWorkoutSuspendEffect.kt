@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState


/**
 * Coroutine block from MainCreateNewWorkoutScreen.
 */
internal class NewWorkoutSuspendEffect(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the sheet state call completes.
     */
    suspend fun run() {
        sheetState.hide()
    }
}
