/*
 * Provides small Compose pieces of the exercise bank's filter screen: a selectable filter card, a
 * single-line search field and a full-width grey rule. Each takes the caller's modifier first and
 * adds its own sizing after it. None of them holds state: selection, text and error come from the
 * caller, which also receives the taps and edits.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/**
 * One choice of a filter (the exercise bank's kinds): filled in [color] while selected, outlined
 * otherwise; a disabled card is faded and takes no taps.
 */
@Composable
fun FilterCard(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    text: String,
    color: Color,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // One shape serves both the background and the border, so the fill stays inside the rounded
    // outline.
    val shape = RoundedCornerShape(8.dp)
    // The alpha layer wraps the fill, border and text alike, so a disabled card fades as a whole;
    // clickable with enabled set to false drops taps.
    Box(
        modifier = modifier
            .height(48.dp)
            .alpha(if (enabled) 1f else 0.4f)
            .background(if (isSelected) color else colorResource(R.color.white), shape)
            .border(BorderStroke(1.dp, color), shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The colours invert with selection: white text on the filled card, and the filter's
        // colour on the white one.
        Text(
            text,
            color = if (isSelected) colorResource(R.color.white) else color,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/** A one-line search field with its label and placeholder; [isError] outlines it as failed. */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    // The 18dp bottom padding is added to the caller's modifier, so the gap below the field
    // belongs to the field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.padding(bottom = 18.dp),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        isError = isError,
        singleLine = true,
    )
}

/** A thin rule between a section's title and its items. */
@Composable
fun SeparatorLine(modifier: Modifier = Modifier) {
    // Full width is appended to the caller's modifier, so the caller cannot narrow the rule.
    Divider(modifier = modifier.fillMaxWidth(), color = colorResource(R.color.gray), thickness = 1.dp)
}
