/*
 * Builds a duration editor from an hours, minutes and seconds wheel plus a row of preset buttons.
 * DurationEditor keeps the current TimeValue in one remembered state. The wheel and the
 * TimerPicker row both write to that state and then pass the same value to the caller's callback.
 * Because the wheel reads that state, tapping a preset also moves the wheel on the next
 * recomposition. TimerButton turns a TimeOption into a tappable label whose click hands back the
 * option's config.
 */
package app.galvetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.picker.Time
import app.picker.TimeValue
import app.picker.TimePicker
import com.proyecto.sportclub.custom.R
import theme.buttonTextStyle
import theme.pickerTextStyle

/**
 * Quick-pick row of preset timer buttons (30 s, 1 min, 2 min).
 *
 * @param modifier modifier applied to the root container
 * @param color foreground colour used for button labels
 * @param onValueChange callback invoked with the selected [TimeValue]
 */
@Composable
internal fun TimerPicker(
    modifier: Modifier = Modifier,
    color: Color,
    onValueChange: (TimeValue) -> Unit
) {
    // SpaceBetween pins the first and last buttons to the edges and centres the middle one, so the
    // three fixed 80 dp buttons need at least 240 dp of width before they touch.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimerButton(
            option = TimeOption.THIRTY_SECONDS,
            color = color,
            onValueChange = onValueChange
        )
        TimerButton(
            option = TimeOption.ONE_MINUTE,
            color = color,
            onValueChange = onValueChange
        )
        TimerButton(
            option = TimeOption.TWO_MINUTES,
            color = color,
            onValueChange = onValueChange
        )
    }
}

@Composable
internal fun TimerButton(
    modifier: Modifier = Modifier,
    option: TimeOption,
    color: Color,
    onValueChange: (TimeValue) -> Unit
) {
    // One shape instance serves both the border and the clip, so the outline and the clipped area
    // follow the same 10 dp corners.
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = modifier
            .width(80.dp)
            .height(40.dp)
            .background(colorResource(R.color.white))
            .border(BorderStroke(1.dp, colorResource(R.color.lightGrayButton)), shape)
            .clip(shape)
            .clickable { onValueChange(option.config) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(option.labelRes, option.value),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = color,
            textAlign = TextAlign.Center,
            style = buttonTextStyle()
        )
    }
}

/**
 * Composite duration editor that combines a digit [TimeWheel] with the
 * preset [TimerPicker] buttons and notifies callers of each new value.
 *
 * @param modifier modifier applied to the root container
 * @param value initial time displayed when the composable first enters the tree
 * @param color colour of the preset button labels
 * @param onValueChange callback invoked with each new value
 *
 */
@Composable
internal fun DurationEditor(
    modifier: Modifier = Modifier,
    value: TimeValue = Time(0, 0, 0),
    color: Color,
    onValueChange: (TimeValue) -> Unit
) {
    // remember has no key, so a later recomposition with a different value argument keeps the
    // current state. Only leaving and re-entering the composition picks up a new initial value.
    var valueState by remember { mutableStateOf(value) }
    Column(
        modifier = modifier.padding(52.dp)
    ) {
        Column {
            // The unit labels sit in three columns of equal weight, each taking a third of the
            // width. There are 12 dp gaps between neighbours: at the end of the first column, on
            // both sides of the middle one, and at the start of the last.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Column(
                    modifier = Modifier.weight(1f).padding(end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "h", style = pickerTextStyle())
                }
                Column(
                    modifier = Modifier.weight(1f).padding(start = 12.dp, end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "min", style = pickerTextStyle())
                }
                Column(
                    modifier = Modifier.weight(1f).padding(start = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "s", style = pickerTextStyle())
                }
            }
            TimePicker(
                value = valueState,
                leadingZero = false,
                hoursDivider = { Text(":") },
                minutesDivider = { Text(":") },
                onValueChange = {
                    valueState = it
                    onValueChange(valueState)
                },
                dividersColor = colorResource(R.color.lightGrayButton),
                textStyle = pickerTextStyle()
            )
        }
        // A fixed 80 dp gap separates the wheel from the presets.
        Spacer(modifier = Modifier.height(80.dp))
        TimerPicker(
            color = color,
            onValueChange = {
                valueState = it
                onValueChange(valueState)
            }
        )
    }
}
