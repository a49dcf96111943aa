@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState


/**
 * Delegates to hide() on the given screen state.
 */
suspend fun LoadWorkoutCoroutine(
    screenState: ModalBottomSheetState
) {
    screenState.hide()
}
