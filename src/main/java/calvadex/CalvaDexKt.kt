package calvadex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Renders a LazyColumn with a scrollbar.
 *
 * @param T The type of the data to display.
 * @param data The data to display.
 * @param modifier [Modifier] to be applied to the surrounding box.
 * @param listState The state object to be used to control the list's scroll state.
 * @param contentPadding The padding to apply around the content of the list.
 * @param horizontalAlignment The horizontal alignment of the list's items.
 * @param flingBehavior The behavior to use when the user stops scrolling.
 * @param settings The settings for the scrollbar.
 * @param content The content to display in the LazyColumn.
 */
@Composable
fun <T> CalvaDex(
    data: List<T>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior =
        ScrollableDefaults.flingBehavior(),
    settings: CalvaDexSettings = CalvaDexSettings(),
    content: LazyListScope.() -> Unit,
) {
    // Two coroutine scopes are remembered; the thumb drag handler receives both, and the list
    // content receives only the second.
    val scope = rememberCoroutineScope()
    val coroutineScope = rememberCoroutineScope()
    // Thumb position in pixels, read by the thumb drawer; starts at the top.
    val scrollbarOffset = remember { mutableStateOf(0f) }
    val thumbVisible = remember { mutableStateOf(true) }
    val targetOffset = remember { mutableStateOf(0f) }
    val visibleItemCount = remember { mutableStateOf(0) }
    val isDragging = remember { mutableStateOf(false) }

    // BoxWithConstraints supplies maxHeight, which sizes the thumb track and is passed to the drag
    // and draw helpers.
    BoxWithConstraints(modifier = modifier) {
        // Pointer handling on the list itself.
        val detectDragGesture =
            remember(thumbVisible, targetOffset, this@BoxWithConstraints) {
                // Keyed on the box scope, so a new constraint scope rebuilds the handler instead
                // of keeping a stale height.
                CalvaDexSync(thumbVisible, targetOffset, this@BoxWithConstraints)
            }
        // Render the list.
        LazyColumn(
            modifier =
                Modifier.pointerInput(
                    key1 = Unit,
                    block = detectDragGesture,
                ),
            state = listState,
            contentPadding = contentPadding,
            reverseLayout = false,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            content = CalvaDexContent(coroutineScope, isDragging, listState, thumbVisible, visibleItemCount, targetOffset, scrollbarOffset, data, settings, content),
        )

        // Render the scrollbar thumb.
        if (listState.layoutInfo.visibleItemsInfo.size < data.size) {
            // The thumb shows only while isDragging is true and is laid out only when some items
            // are off screen; if every item fits, no scrollbar is composed.
            AnimatedVisibility(
                visible = isDragging.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter =
                    fadeIn(
                        // Overwrites the default animation with tween
                        animationSpec =
                            tween(
                                durationMillis = 1000,
                                delayMillis = 0,
                                easing = FastOutSlowInEasing,
                            ),
                    ),
                exit =
                    fadeOut(
                        // Overwrites the default animation with tween
                        animationSpec =
                            tween(
                                durationMillis = 1000,
                                delayMillis = 10,
                                easing = FastOutSlowInEasing,
                            ),
                    ),
            ) {
                // Remembered against its inputs, so a new drag handler is built when the data,
                // settings or box size change; pointerInput is keyed on the handler itself.
                val detectDragGestures =
                    remember(targetOffset, this@BoxWithConstraints, coroutineScope, isDragging, thumbVisible, scrollbarOffset, settings, scope, listState, data) {
                        ScrollbarDragSync(targetOffset, this@BoxWithConstraints, coroutineScope, isDragging, thumbVisible, scrollbarOffset, settings, scope, listState, data)
                    }
                val onDraw = remember(scrollbarOffset, settings, this@BoxWithConstraints) { ThumbCanvasDrawer(scrollbarOffset, settings, this@BoxWithConstraints) }
                // The track spans the full box height at the end edge; the trail colour fills it
                // and onDraw paints the thumb over it.
                Canvas(modifier = Modifier.width(settings.thumbWidth).height(maxHeight).align(Alignment.CenterEnd).background(settings.trailColor).pointerInput(detectDragGestures, block = detectDragGestures), onDraw = onDraw)
            }
        }
    }
}

/**
 * Assumes at least one visible item; last() throws on an empty visible list.
 */
fun computeThumbOffset(
    listState: LazyListState,
    rowCount: Int,
    targetOffset: MutableState<Float>,
    maxHeight: Float,
): Float {
    val visibleItemsSize = listState.layoutInfo.visibleItemsInfo.size
    val visibleItemsAtLast = listState.layoutInfo.visibleItemsInfo.last().index
    // Example: 50 rows with 10 visible gives 40. If every row is visible this is zero and the
    // integer division below throws.
    val visibleViewRatio = rowCount - visibleItemsSize
    // Integer percentage: a last visible index of 20 over 40 gives 50.
    val visibleViewPercentatage = visibleItemsAtLast * 100 / visibleViewRatio
    // Example: targetOffset 400 and maxHeight 800 give 400 - 0.5 = 399.5.
    val backgroundHightOfTotalHeight = targetOffset.value - (targetOffset.value / maxHeight)
    // Scales the track length by the percentage, so 399.5 at 50 gives 199.75.
    val calculateThumbHeight = backgroundHightOfTotalHeight * visibleViewPercentatage / 100
    return calculateThumbHeight
}
