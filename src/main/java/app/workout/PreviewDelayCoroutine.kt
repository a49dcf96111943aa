/*
 * Wraps a modal bottom sheet state so a coroutine can hide the sheet by invoking this object.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout

import androidx.compose.material.ModalBottomSheetState


class PreviewDelayCoroutine(
    private val sheetState: ModalBottomSheetState,
)
{

    /**
     * Suspends until the sheet is hidden.
     */
    suspend operator fun invoke()
    {
        sheetState.hide()
    }
}
