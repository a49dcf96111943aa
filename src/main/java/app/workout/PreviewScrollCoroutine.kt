/*
 * Suspending action that opens the held bottom sheet, suspending until show() returns.
 */
package app.workout

import androidx.compose.material.ModalBottomSheetState

class PreviewScrollCoroutine(
    private val sheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
