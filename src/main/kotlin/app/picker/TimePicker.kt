package app.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A picker of one value out of [list]: the value between a button up and a button down, each
 * moving one place (wrapping round at the ends).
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
    val index = list.indexOf(value).coerceAtLeast(0)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(onClick = { onValueChange(list[(index + 1) % list.size]) }) { Text("+", color = color) }
        Text(labelFormatter(value), style = textStyle)
        TextButton(onClick = { onValueChange(list[(index - 1 + list.size) % list.size]) }) { Text("-", color = color) }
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
    val label: (Int) -> String = { if (leadingZero && it < 10) "0$it" else it.toString() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ListItemPicker(Modifier.weight(1f), label, value.hours, { onValueChange(Time(it, value.minutes, value.seconds)) }, dividersColor, (0..23).toList(), textStyle)
        hoursDivider()
        ListItemPicker(Modifier.weight(1f), label, value.minutes, { onValueChange(Time(value.hours, it, value.seconds)) }, dividersColor, (0..59).toList(), textStyle)
        minutesDivider()
        ListItemPicker(Modifier.weight(1f), label, value.seconds, { onValueChange(Time(value.hours, value.minutes, it)) }, dividersColor, (0..59).toList(), textStyle)
    }
}
