/*
 * Supplies the question text style and a radio-style choice row. The row and its radio button both
 * report a tap through the same callback with an empty string. The second overload only renames
 * parameters and delegates to the first, so every tap reaches onValueChange in the same way.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.bodyTextStyle

/** The text of a poll's or form's question. */
@Composable
fun questionTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

/**
 * One answer of a question (or one staff member to pick): a row that the member taps to choose
 * it, marked in the club's colour when chosen. A tap reports the row with no typed text.
 */
@Composable
fun TitledInputField(
    modifier: Modifier = Modifier,
    selected: Boolean,
    title: String,
    color: Long,
    type: Int = 0,
    onValueChange: (String) -> Unit
) {
    // The whole row is clickable, so a tap on the title counts like a tap on the radio. The row
    // keeps no selection of its own, so the caller must turn the callback into the next selected
    // value.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onValueChange("") }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // color is a packed ARGB Long like the ones colorFromHex returns. Its top byte is the
        // alpha, so a value whose top byte is zero draws an invisible mark.
        RadioButton(
            selected = selected,
            onClick = { onValueChange("") },
            colors = RadioButtonDefaults.colors(selectedColor = Color(color))
        )
        Text(text = title, style = bodyTextStyle(), modifier = Modifier.padding(start = 8.dp))
    }
}

/** The same row for a choice that carries no text (a staff member); iconRes -1 is no icon. */
@Composable
fun TitledInputField(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    iconRes: Int = -1,
    color: Long,
    onClick: (String) -> Unit
) = TitledInputField(modifier = modifier, selected = selected, title = label, color = color, onValueChange = onClick)
