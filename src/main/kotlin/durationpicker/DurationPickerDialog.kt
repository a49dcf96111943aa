/*
 * Keeps the picked time in local Compose state while the dialog is shown, and hands it out only on
 * accept.
 */
package durationpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.picker.Time
import app.picker.TimePicker
import com.proyecto.sportclub.custom.R
import components.TgButton
import theme.itemTextStyle

/**
 * A dialog that picks a duration (hours, minutes, seconds) starting from [initial]; [color] (ARGB)
 * tints its dividers and its accept button. [onConfirm] gets the picked time.
 */
@Composable
fun DurationPickerDialog(
    show: Boolean,
    title: String,
    color: Long,
    initial: Time,
    onDismiss: () -> Unit,
    onConfirm: (Time) -> Unit
) {
    // Returning before the state is remembered drops that state while the dialog is hidden, so
    // every new showing starts again from initial.
    if (!show) return
    var value by remember { mutableStateOf(initial) }
    Dialog(onDismissRequest = onDismiss) {
        // The white background is fixed; only the dividers and the button follow color.
        Column(modifier = Modifier.background(Color.White).padding(16.dp)) {
            Text(title, style = itemTextStyle())
            TimePicker(
                value = value,
                onValueChange = { value = Time(it.hours, it.minutes, it.seconds) },
                dividersColor = Color(color),
                textStyle = itemTextStyle()
            )
            // Accepting does not dismiss: onConfirm gets the value, and the caller hides the
            // dialog by turning show off. A tap outside calls onDismiss with nothing picked.
            TgButton(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.btn_txt_accept),
                onClick = { onConfirm(value) },
                backgroundColor = Color(color),
                textColor = Color.White
            )
        }
    }
}
