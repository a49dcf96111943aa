/*
 * Shows a modal dialog for choosing an hours, minutes and seconds time and hands the chosen value
 * back to the caller. The caller owns visibility: the dialog is composed only while isVisible is
 * true, and no button hides it by itself. The picker edits a local state seeded from value. Cancel
 * and outside dismissal call onDismiss and drop the edit, while save passes the edited state to
 * onClickConfirm.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.components.Separator
import app.picker.Time
import app.picker.TimePicker
import app.picker.TimeValue
import theme.buttonTextStyle
import theme.labelTextStyle
import theme.titleTextStyle
import com.proyecto.sportclub.custom.R

@Composable
fun ConfirmDialog(
    isVisible: Boolean,
    title: String,
    color: Color,
    value: TimeValue = Time(0, 0, 0),
    onDismiss: () -> Unit,
    onClickConfirm: (TimeValue) -> Unit
) {
    // When isVisible turns false the whole block leaves composition and the remembered state is
    // forgotten, so reopening starts again from value; a new value passed while the dialog is open
    // does not reset the state, since remember has no key.
    if (isVisible) {
        // Back press or a tap outside fires onDismiss; the caller must set isVisible to false
        // there or the dialog stays on screen.
        Dialog(
            onDismissRequest = onDismiss
        ) {
            //Holds the time currently selected in the picker.
            //This value is read when save button is pressed to return the value.
            var state by remember { mutableStateOf(value) }

            // Clip comes before background so the light gray fill is drawn inside the rounded
            // corners.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(id = R.color.background_item_light_gray))
            ) {
                Row {
                    Text(
                        text = title,
                        modifier = Modifier.padding(24.dp),
                        style = titleTextStyle()
                    )
                }

                Column(modifier = Modifier.padding(24.dp)) {
                    // Column.weight is available here because these columns sit in this Row's
                    // scope.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Each label column has weight 1, so the three share the width equally;
                        // the 12dp paddings add up to 24dp between neighbouring labels.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = "h", style = labelTextStyle())
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = "min", style = labelTextStyle())
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = "s", style = labelTextStyle())
                        }
                    }

                    // The picker gets no internal memory from this code: it shows state and each
                    // change is written back through onValueChange, which recomposes it with the
                    // new value.
                    TimePicker(
                        value = state,
                        leadingZero = false,
                        hoursDivider = { Text(text = ":") },
                        minutesDivider = { Text(text = ":") },
                        onValueChange = { state = it },
                        dividersColor = colorResource(id = R.color.lightGrayButton),
                        textStyle = labelTextStyle()
                    )
                }

                Separator()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel ignores state, so any edit made in the picker is discarded.
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(id = R.string.btn_txt_cancel))
                    }
                    // Padding on an empty Spacer sets its size, here 24dp wide, since 12dp is
                    // added on each side.
                    Spacer(modifier = Modifier.padding(12.dp))
                    // Save passes the current state but does not call onDismiss, so the caller
                    // must also hide the dialog after receiving the value.
                    TextButton(onClick = { onClickConfirm(state) }) {
                        Text(
                            text = stringResource(id = R.string.btn_txt_save),
                            color = color,
                            style = buttonTextStyle()
                        )
                    }
                    // The trailing spacer keeps the save button 24dp away from the right edge.
                    Spacer(modifier = Modifier.padding(12.dp))
                }
            }
        }
    }
}
