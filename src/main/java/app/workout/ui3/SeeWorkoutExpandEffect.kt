/*
 * Suspend effect that shows the modal bottom sheet it holds. The coroutine scope it receives is
 * never used.
 */
package app.workout.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
private class SeeWorkoutExpandEffect(
  private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    sheetState.show()
  }
}
