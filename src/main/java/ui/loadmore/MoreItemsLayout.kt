/*
 * Lays children out in wrapping rows and, when height runs out, replaces the children that no
 * longer fit with a caller-supplied view given their count. Each child is measured with zero
 * minimums and placed to the right of the previous one, or at the start of a new row when it would
 * overflow the width. If that new row would exceed the height, the "more" view is fitted into the
 * current row instead, removing placed items until it fits, and no further children are measured.
 * The layout then sizes itself to the placed items.
 */
package ui.loadmore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * spacing separates items horizontally and rows vertically. moreItemsView receives how many
 * children are left unshown.
 */
@Composable
fun MoreItemsLayout(
    modifier: Modifier = Modifier,
    spacing: Dp,
    moreItemsView: @Composable (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    SubcomposeLayout(
        modifier
    ) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Despite its name this holds a position: x is where the next item starts, and y is the
        // top of the current row.
        var accumulatedWidth = IntOffset.Zero
        // Truncated to whole pixels.
        val spacingPixels = spacing.toPx().toInt()

        val contentPlaceables = subcompose("content", content)

        val placeables = mutableListOf<Pair<Placeable, IntOffset>>()
        for (contentPlaceable in contentPlaceables) {
            val placeable = contentPlaceable.measure(looseConstraints)
            val placeableHeight = placeable.height

            // The item does not fit in the current row: move to the next row
            if (placeable.overflowsRow(accumulatedWidth, looseConstraints)) {
                // The next row's top is the current top plus this item's height and the spacing.
                // For example, a row at y=0 with a 40 px item and 8 px spacing gives 48.
                val heightWithItemSpace =
                    accumulatedWidth.y +
                        placeableHeight +
                        spacingPixels

                // No room for another row: show the "more items" view in place of the rest
                if (heightWithItemSpace + placeableHeight > looseConstraints.maxHeight) {
                    // Continuing the example with maxHeight 80, 48 + 40 = 88 exceeds it, so this
                    // branch runs.
                    var moreItemsPlaceable: Placeable
                    do {
                        // Counts the unplaced children, including the current one. With 10
                        // children and 4 placed the count is 6, and each removal raises it by one.
                        val remainingItems = contentPlaceables.size - placeables.size
                        // Using the count as the slot id gives each distinct count its own
                        // subcomposition.
                        moreItemsPlaceable = subcompose(remainingItems) { moreItemsView(remainingItems) }[0].measure(looseConstraints)
                        // Tested at the current row position, where the overflowing item would
                        // have gone.
                        val moreViewOverflows = moreItemsPlaceable.overflowsRow(accumulatedWidth, looseConstraints)
                        if (moreViewOverflows) {
                            // Removes the last placed item and reuses its offset; if nothing has
                            // been placed this throws, though a non-empty row implies at least one
                            // item.
                            accumulatedWidth = placeables.removeAt(placeables.lastIndex).second
                        }
                    } while (moreViewOverflows)
                    // Placed where the last check passed, and break skips all remaining children.
                    placeables.add(moreItemsPlaceable to accumulatedWidth)
                    break
                }

                // The overflowing item starts the new row at its left edge.
                accumulatedWidth = IntOffset(0, heightWithItemSpace)
            }

            // After placing, x moves past the item plus spacing, so x=0, width 100 and spacing 8
            // give 108.
            placeables.add(placeable to accumulatedWidth)
            accumulatedWidth = accumulatedWidth.copy(
                x = (
                    accumulatedWidth.x +
                        placeable.width +
                        spacingPixels
                    )
            )
        }

        // The width is the farthest right edge of any placed item, never below minWidth. Empty
        // content gives minWidth.
        val maxWidth = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.first.width + it.second.x } ?: 0)
        // The height is taken from the bottom of the last placed item, which sits in the lowest
        // row, and is never below minHeight.
        val maxHeight = maxOf(constraints.minHeight, placeables.lastOrNull()?.let { it.first.height + it.second.y } ?: 0)

        layout(
            width = maxWidth,
            height = maxHeight
        ) {
            // placeRelativeWithLayer mirrors x in right-to-left layouts.
            placeables.forEach { placeable ->
                placeable.first.placeRelativeWithLayer(placeable.second)
            }
        }
    }
}

// True when the placeable would overflow the current, non-empty row
private fun Placeable.overflowsRow(
    accumulatedWidth: IntOffset,
    looseConstraints: Constraints
) = accumulatedWidth.x > 0 && accumulatedWidth.x + width > looseConstraints.maxWidth
