package app.workout.ui3

import androidx.compose.runtime.Composable
import app.ui.LoadingIndicator

/**
 * Header row that shows a loading indicator for one block id.
 */
internal class WorkoutHeaderItem(private val blockId: Long) {
    @Composable
    operator fun x.f_2.invoke() {
        LoadingIndicator(blockId = blockId)
    }
}
