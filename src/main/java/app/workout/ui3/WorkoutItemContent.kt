package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

/**
 * Item content for a lazy list row that only shows a loading indicator in color; the scope,
 * composer and changed flags are ignored.
 */
class WorkoutItemContent(
    private val color: Long,
    @Suppress("unused")
    private val flags: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LoadingIndicator(color = Color(color.toULong()))
    }
}
