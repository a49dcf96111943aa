package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the sheet's animation to shown ends, so it must run inside a coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun expandPanel(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
