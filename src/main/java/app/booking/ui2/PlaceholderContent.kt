/*
 * Supplies a lazy-list item that draws nothing but a 52 dp tall spacer. It is built once in the
 * nested object and shared through the top-level property.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PlaceholderContent {
    val placeholderContent: @Composable LazyItemScope.() -> Unit = PlaceholderItem.instance

    object PlaceholderItem {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(52.dp))
        }
    }
}
