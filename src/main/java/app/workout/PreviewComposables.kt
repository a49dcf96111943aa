/*
 * Holds a lazy-list item lambda that draws only a 106 dp tall empty spacer, kept in a val so every
 * use shares one instance.
 */
package app.workout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PreviewComposables
{

    val previewContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(106.dp)
        )
    }
}
