package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

/**
 * Renders a loading indicator in the given [color].
 */
class SeriesHeaderContent(
    private val color: Long
) {
    /**
     * Shows a loading indicator drawn in color.
     */
    @Composable
    operator fun invoke() {
        LoadingIndicator(color = Color(color.toULong()))
    }
}
