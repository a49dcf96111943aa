@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout

import androidx.compose.material.ModalBottomSheetState


/**
 * Suspends until state.hide() returns, so any failure it throws reaches the caller.
 */
suspend fun PreviewWorkoutSuspend(state: ModalBottomSheetState) {
    state.hide()
}
