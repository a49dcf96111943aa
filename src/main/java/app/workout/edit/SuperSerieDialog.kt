/*
 * Shows a full-screen dialog for editing a super series' name, lap count and rest time, and
 * reports the edited values through onSaveClick. The name, the laps text and the rest seconds live
 * in remembered state created only inside the visible branch, so they start again from the
 * arguments each time the dialog is shown. Rest is not typed in: tapping over its read-only field
 * raises a flag that shows a time picker. The hours, minutes and seconds confirmed there are
 * folded back into seconds.
 */
package app.workout.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dialog.ConfirmDialog
import app.picker.Time
import app.ui.Divider
import app.ui.FormTextField
import app.ui.PrimaryButton
import controls.SecondaryButton
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import theme.bodyTextStyle
import theme.titleTextStyle
import app.config.DateUtils
import com.proyecto.sportclub.custom.R
import java.util.Calendar

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun showEditDialog(
    visible: Boolean = false,
    onDismiss: () -> Unit,
    initialName: String?=null,
    numLaps: Int = 0,
    restTime: Int =0,
    backgroundColor: Color,
    contentColor: Color,
    onSaveClick: (app.workout.edit.EditSuperSerieResult) -> Unit
) {
    // This flag is remembered outside the visible branch, so its value outlives hiding the edit
    // dialog.
    var confirmDialog = remember { mutableStateOf(false) }
    if (visible) {
        // These states have no keys, so they read the arguments only when the branch enters
        // composition. Later argument changes while the dialog is visible are ignored.
        var name by remember { mutableStateOf(initialName) }
        // Laps are kept as text so the field can be empty or partly typed. The text is parsed only
        // for the save check and the result.
        var laps by remember { mutableStateOf(numLaps.toString()) }

        var rest by remember { mutableStateOf(restTime) }
        Dialog(
            onDismissRequest = {
                onDismiss()
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true
            )
        ) {
            // The Done action on both text fields uses these to hide the keyboard and drop focus.
            // The controller may be null, hence the safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current

            Column(modifier = Modifier.fillMaxSize().background(Color.White)) {

                TopAppBarView.show(ToolbarConfig(
                    titleText = stringResource(id = R.string.txt_title_toolbar_edit_super_serie),
                    isBack = true,
                    onClickBack = {onDismiss()},
                    colorComponent = colorResource(id = R.color.white),
                ))

                Divider()

                Text(
                    text = stringResource(id = R.string.txt_title_dialog_edit_super_serie),
                    modifier = Modifier.fillMaxWidth().padding(16.dp, 24.dp),
                    textAlign = TextAlign.Left,
                    style = titleTextStyle(),
                )
                Text(
                    text = stringResource(id = R.string.txt_description_dialog_edit_super_serie),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = bodyTextStyle(),
                )

                Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                    FormTextField(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                        value = name ?: "",
                        onValueChange = {
                            name = it
                        },
                        label = { Text(text = stringResource(R.string.superSerieTitle)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }),
                    )
                    FormTextField(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                        value = laps,
                        onValueChange = {
                            laps = it
                        },
                        label = { Text(text = stringResource(id = R.string.superSerieLapsLabel)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }),
                    )
                    // The fixed height gives the field and the clickable overlay the same bounds.
                    Box(modifier = Modifier.fillMaxWidth().height(65.dp)) {
                        FormTextField(
                            modifier = Modifier.fillMaxSize(),
                            value = DateUtils.formatDuration(rest),
                            readOnly = true,
                            onValueChange = {
                            },
                            label = { Text(text = stringResource(id = R.string.superSerieRestLabel)) },
                        )
                        // Transparent overlay that opens the rest time picker
                        Box(modifier = Modifier.fillMaxSize().clickable { confirmDialog.value = true })
                    }
                }

                Column(
                    modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PrimaryButton(
                        text = stringResource(R.string.btn_txt_save),
                        backgroundColor = backgroundColor,
                        contentColor = contentColor,
                        // Save only when the form is valid and something changed
                        enabled = !name.isNullOrBlank() && laps.isNotBlank() &&
                                (laps.toIntOrNull() ?: 0) in 1..50 && rest != 0 &&
                                (name != initialName || laps != numLaps.toString() || rest != restTime),
                        onClick = { onSaveClick(
                            app.workout.edit.EditSuperSerieResult(
                                title = name,
                                laps = laps.toIntOrNull() ?: numLaps,
                                rest = rest
                            )
                        ) }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    SecondaryButton(
                        text = stringResource(R.string.txt_btn_canceled),
                        color = backgroundColor,
                        onClick = onDismiss
                    )
                }
            }
        }

        // This is rebuilt from the current rest on every recomposition, so the picker opens at the
        // last confirmed value.
        var timeP = Time().apply {
            hours = DateUtils.getTimeField(rest, Calendar.HOUR)
            minutes = DateUtils.getTimeField(rest, Calendar.MINUTE)
            seconds = DateUtils.getTimeField(rest, Calendar.SECOND)
        }

        // The picker is composed beside the edit Dialog rather than inside it. On confirm it
        // converts to seconds, so 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
        ConfirmDialog(
            isVisible = confirmDialog.value,
            title = stringResource(id = R.string.txt_rest_time_edit_super_serie),
            color =  backgroundColor,
            value = timeP,
            onDismiss = {
                confirmDialog.value = false
            },
            onClickConfirm = { value ->
                rest = (value.hours * 3600) + (value.minutes * 60) + (value.seconds)
                confirmDialog.value = false
            })
    }
}
