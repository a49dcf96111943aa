package app.rewards2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The slots that frame a row of cards: a 12-wide space before the first and after the last. */
object ItemSlotContents {

    @JvmField
    val primaryItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(12.dp))
    }

    @JvmField
    val secondaryItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(12.dp))
    }
}
