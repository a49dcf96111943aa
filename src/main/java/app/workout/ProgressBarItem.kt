/*
 * Lazy-list item that shows a loading indicator tinted with a color given as a Long.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LoadingIndicator

class ProgressBarItem(
    private val color: Long,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Color(Long) reads the value as packed ARGB, so 0xFF000000 gives opaque black.
        LoadingIndicator(color = Color(color))
    }
}
