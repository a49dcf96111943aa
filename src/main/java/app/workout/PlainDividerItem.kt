/*
 * Renders a divider inside a lazy list, tinted by converting the caller's Long color value to a
 * Compose Color.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color

@Composable
fun LazyItemScope.PlainDividerItem(color: Long) {
    Divider(color = Color(color))
}
