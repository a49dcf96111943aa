/*
 * Supplies a fixed 106 dp gap as a lazy-list item body, for use as item(content = spacer).
 */
package app.workout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val spacer: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.size(106.dp)) }
