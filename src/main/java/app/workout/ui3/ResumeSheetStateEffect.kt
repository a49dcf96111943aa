@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

/**
 * Resumes the bottom sheet state by calling its method once when invoked.
 */
internal class ResumeSheetStateEffect(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
