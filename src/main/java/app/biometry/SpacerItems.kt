/*
 * Holds reusable lazy-list item bodies that each emit one fixed-height vertical spacer.
 */
package app.biometry

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItems {
    /**
     * Passed as lazy item content to put 16 dp of vertical gap between entries.
     */
    val spacer16Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Doubles the gap of spacer16Content, giving 32 dp.
     */
    val spacer32Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
