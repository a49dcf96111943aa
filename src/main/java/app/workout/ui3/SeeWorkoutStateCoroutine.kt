/*
 * Opted in at class level rather than per file. hide suspends until the closing animation ends, so
 * invoke must run in a coroutine, and its scope argument goes unused.
 */
package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that hides the captured sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class SeeWorkoutStateCoroutine(
    @JvmField val state: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.state.hide()
    }
}
