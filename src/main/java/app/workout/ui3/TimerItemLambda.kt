package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

/**
 * A list item that shows the loading indicator for the given total timer time.
 */
class TimerItemLambda(
    private val timerTotalTime: Long
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LoadingIndicator(Modifier, Color(timerTotalTime.toULong()))
    }
}
