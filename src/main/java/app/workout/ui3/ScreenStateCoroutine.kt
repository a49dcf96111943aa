/*
 * The file-wide opt-in allows use of the experimental sheet state. Run the block in a coroutine,
 * since hide suspends while the sheet animates closed; the scope argument is unused.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that hides the captured sheet.
 */
class ScreenStateCoroutine(
    @JvmField val state: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.state.hide()
    }
}
