/*
 * Holds reusable vertical spacers as composable lambdas with a LazyItemScope receiver, so they can
 * be passed directly as lazy-list item content. Because they are vals, each lambda is one shared
 * instance.
 */
package chat.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object WorkoutComposables {

    /** A spacer 16 units high. */
    val spacer16Composable: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /** Same as spacer16Composable but 100 units high. */
    val spacer100Composable: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }
}
