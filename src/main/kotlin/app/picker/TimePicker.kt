/*
 * A wrap-around drum picker and a three-column time picker built on it. ListItemPicker shows three
 * rows of list around value. A drag moves an Animatable offset, and the shown labels shift by one
 * row each time the offset passes a row height. On release the offset settles on the nearest row,
 * the new value is reported, and the offset resets to zero. TimePicker gives each column its own
 * range and rebuilds the full time from the other two fields.
 */
package app.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A picker of one value out of [list]: the value between its neighbours, which a vertical drag
 * scrolls (wrapping round at the ends); the row nearest the middle when the drag stops is picked.
 */
@Composable
fun ListItemPicker(
    modifier: Modifier = Modifier,
    labelFormatter: (Int) -> String = { it.toString() },
    value: Int,
    onValueChange: (Int) -> Unit,
    color: Color = MaterialTheme.colors.primary,
    list: List<Int>,
    textStyle: TextStyle,
) {
    val rowHeight = 36.dp
    // Converted to pixels once, so it can be compared with drag deltas, which arrive in pixels.
    val rowPx = with(LocalDensity.current) { rowHeight.toPx() }
    val scope = rememberCoroutineScope()
    // Remembered across recompositions. It holds the drag distance since the last committed value,
    // positive downward.
    val offset = remember { Animatable(0f) }
    // A value missing from list falls back to index 0. The list must not be empty, because the
    // floorMod calls divide by its size.
    val index = list.indexOf(value).coerceAtLeast(0)
    // Dragging down brings the earlier values into the middle row
    val shift = (offset.value / rowPx).roundToInt()
    // floorMod wraps both ways: in 0..59 at index 0, shift 1 and step -1 give floorMod(-2, 60) =
    // 58.
    val shown = { step: Int -> labelFormatter(list[Math.floorMod(index - shift + step, list.size)]) }
    // On release the offset animates to the nearest whole row, the value that many rows back is
    // reported, and the offset snaps to 0. If the caller does not pass the reported value back in,
    // the display returns to the old value once the offset resets.
    Box(
        modifier = modifier
            .height(rowHeight * 3)
            .clipToBounds()
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { delta -> scope.launch { ListItemPickerAnimation(offset, delta) } },
                onDragStopped = {
                    val steps = (offset.value / rowPx).roundToInt()
                    offset.animateTo(steps * rowPx)
                    onValueChange(list[Math.floorMod(index - steps, list.size)])
                    offset.snapTo(0f)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The column moves only by the offset left over after whole rows, since the labels already
        // reflect shift. For example, offset 160 with rowPx 100 draws at 160 - 200 = -40.
        Column(
            modifier = Modifier.offset { IntOffset(0, (offset.value - shift * rowPx).roundToInt()) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Three rows only; the neighbours above and below fade to 40% alpha.
            for (step in -1..1) {
                // Each row is exactly rowHeight tall, so the offset arithmetic matches the drawn
                // rows.
                Box(Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                    Text(
                        text = shown(step),
                        style = textStyle,
                        modifier = Modifier
                            .alpha(if (step == 0) 1f else 0.4f)
                            .pointerInput(Unit) { swallowLongPress(this) }
                    )
                }
            }
        }
        // The two dividers sit half a row above and below the centre, framing the middle row.
        Divider(Modifier.fillMaxWidth().offset(y = -rowHeight / 2), color = color)
        Divider(Modifier.fillMaxWidth().offset(y = rowHeight / 2), color = color)
    }
}

/**
 * Hours, minutes and seconds side by side, each its own [ListItemPicker]; every change hands a
 * new [Time] to [onValueChange].
 */
@Composable
fun TimePicker(
    value: TimeValue,
    leadingZero: Boolean = true,
    hoursDivider: @Composable () -> Unit = {},
    minutesDivider: @Composable () -> Unit = {},
    onValueChange: (TimeValue) -> Unit,
    dividersColor: Color,
    textStyle: TextStyle,
) {
    // Two-digit labels when leadingZero is set: 7 shows as 07, while 12 stays 12.
    val label: (Int) -> String = { if (leadingZero && it < 10) "0$it" else it.toString() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each column keeps the other two fields from value, so a change replaces only its own
        // field. Hours wrap within 0..23.
        ListItemPicker(Modifier.weight(1f), label, value.hours, { onValueChange(Time(it, value.minutes, value.seconds)) }, dividersColor, (0..23).toList(), textStyle)
        hoursDivider()
        // Minutes and seconds each wrap within 0..59.
        ListItemPicker(Modifier.weight(1f), label, value.minutes, { onValueChange(Time(value.hours, it, value.seconds)) }, dividersColor, (0..59).toList(), textStyle)
        minutesDivider()
        ListItemPicker(Modifier.weight(1f), label, value.seconds, { onValueChange(Time(value.hours, value.minutes, it)) }, dividersColor, (0..59).toList(), textStyle)
    }
}
