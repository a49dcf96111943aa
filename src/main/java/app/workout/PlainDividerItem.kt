package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.AppDivider

/**
 * Divider item drawn with the given color value.
 */
@Composable
fun LazyItemScope.PlainDividerItem(color: Long) {
    AppDivider(color = color)
}
