/*
 * Supplies a lazy-list item that draws only a 24 dp tall spacer. It is created once in the nested
 * object and shared through the top-level property.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerContent {
    val spacerContent: @Composable LazyItemScope.() -> Unit = SpacerItem.instance

    object SpacerItem {
        val instance: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
