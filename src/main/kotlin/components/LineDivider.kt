/*
 * Draws Material's Divider with its default colour and thickness; the caller's modifier only
 * places and sizes it.
 */
package components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin line between the rows of a list. */
@Composable
fun LineDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}
