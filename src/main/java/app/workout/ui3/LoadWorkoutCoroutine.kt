@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState


/**
 * Delegates to hide() on the given sheet state.
 */
suspend fun LoadWorkoutCoroutine(
    sheetState: ModalBottomSheetState
) {
    sheetState.hide()
}
