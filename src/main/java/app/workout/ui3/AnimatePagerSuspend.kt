@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.workout.ui3

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that drives the pager change. It must run inside a coroutine scope, because it
 * suspends until the call on sheetState returns.
 */
class AnimatePagerSuspend(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }

}
