package app.rewards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.ui.LoadingIndicator

/**
 * List item that shows the loading indicator in the given colour.
 */
class RewardsHeaderItem(val color: Color) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LoadingIndicator(color = color)
    }
}
