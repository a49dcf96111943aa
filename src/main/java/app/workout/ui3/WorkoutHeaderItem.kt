package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

/**
 * Header row that shows a loading indicator in the given color.
 */
internal class WorkoutHeaderItem(private val color: Long) {
    @Composable
    operator fun LazyItemScope.invoke() {
        LoadingIndicator(color = Color(color.toULong()))
    }
}
