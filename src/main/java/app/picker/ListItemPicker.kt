/*
 * Gives ListItemPicker an overload that takes an Iterable<Int> range, copies it into a list and
 * passes every other argument through unchanged.
 */
package app.picker

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * labelFormatter defaults to the plain number, so 5 shows as "5"; color and textStyle default to
 * the current theme values.
 */
@Composable
fun ListItemPicker(
    modifier: Modifier = Modifier,
    labelFormatter: (Int) -> String = { it.toString() },
    value: Int,
    onValueChange: (Int) -> Unit,
    color: Color = MaterialTheme.colors.primary,
    range: Iterable<Int>,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // Delegates to the list-based overload
    ListItemPicker(
        modifier = modifier,
        labelFormatter = labelFormatter,
        value = value,
        onValueChange = onValueChange,
        color = color,
        list = range.toList(),
        textStyle = textStyle
    )
}
