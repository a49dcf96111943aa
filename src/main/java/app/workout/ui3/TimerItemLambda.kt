package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

/**
 * A list item that shows the loading indicator in the given color.
 */
class TimerItemLambda(
    private val color: Long
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LoadingIndicator(Modifier, Color(color.toULong()))
    }
}
