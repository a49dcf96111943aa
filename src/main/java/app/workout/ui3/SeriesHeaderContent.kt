package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

/**
 * Renders a loading indicator with the given [seriesId].
 */
class SeriesHeaderContent(
    private val seriesId: Long
) {
    /**
     * Shows a loading indicator tagged with seriesId.
     */
    @Composable
    operator fun invoke() {
        LoadingIndicator(color = Color(seriesId.toULong()))
    }
}
