/*
 * Chooses the container that makes a photo card tappable. Both branches send the tap to
 * onClickCard, so only the card styling differs.
 */
package app.galvetia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.Card

/**
 * The tappable frame of PhotoCard: a raised card while [needsWrap], else a plain box (the selected
 * card, whose overlay covers it). The content is stacked, so a later child draws over an earlier.
 */
@Composable
fun CardComponents(
    modifier: Modifier = Modifier,
    onClickCard: () -> Unit,
    needsWrap: Boolean,
    content: @Composable () -> Unit,
) {
    if (needsWrap) {
        // The inner Box keeps the content stacked inside the card, as in the plain branch.
        Card(modifier = modifier, onClick = onClickCard) { Box { content() } }
    } else {
        // The caller's modifier comes first, so any padding in it lies outside the clickable area.
        Box(modifier = modifier.clickable(onClick = onClickCard)) { content() }
    }
}
