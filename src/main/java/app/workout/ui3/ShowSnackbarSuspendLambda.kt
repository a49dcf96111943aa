@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState


/**
 * Suspends for as long as hiding the sheet takes, so callers launch it in a scope.
 */
internal suspend fun ShowSnackbarSuspendLambda(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
