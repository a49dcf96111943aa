/*
 * Holds ready-made composables with a LazyItemScope receiver that forward to ContactTitleItem and
 * SpacerItem, so they can be passed directly as list items.
 */
package app.centertab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object CustomAppComposables {
    val contactTitleItem: @Composable LazyItemScope.() -> Unit = { ContactTitleItem(this) }

    val spacerItem: @Composable LazyItemScope.() -> Unit = { SpacerItem(this) }
}
