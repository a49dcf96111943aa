/*
 * Shows a full-screen editor for a Super Serie's interval time, rest time and repetition count,
 * and returns the edited values through a callback. showEditDialog owns the editable state and the
 * flags for two time pickers. buildEditorContent only draws the values it is given and reports
 * taps and text changes back through lambdas. Times are kept as whole seconds and split into
 * hours, minutes and seconds only to seed each picker. A picker's confirm writes the total seconds
 * back into state, which recomposes the form.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.proyecto.sportclub.custom.R
import app.picker.Time
import app.dialog.ConfirmDialog
import app.config.DateUtils
import app.ui.FormTextField
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import app.ui.Divider
import app.ui.PrimaryButton
import controls.SecondaryButton
import java.util.Calendar

/**
 * Dialog a pantalla completa para editar una Super Serie, con los selectores de
 * tiempo de intervalo y de descanso.
 */
@Composable
internal fun showEditDialog(
    showDialog: Boolean = false,
    onDismiss: () -> Unit,
    repetitions: Int = 0,
    restTime: Int = 0,
    executeTime: Int = 0,
    startColor: Long,
    endColor: Long,
    onSaveClick: (EditIntervalsResult) -> Unit
) {
    // These two picker flags are remembered before the early return, so they keep their values
    // while showDialog is false.
    val showIntervalsRestDialog = remember { mutableStateOf(false) }
    val showIntervalsDialog = remember { mutableStateOf(false) }
    if (!showDialog) return

    // These states are created only after the early return. Hiding the dialog drops them from
    // composition, so reopening starts again from the repetitions, restTime and executeTime
    // arguments.
    val repetitionsText = remember { mutableStateOf(repetitions.toString()) }
    // Rest time in seconds. The rest picker edits it, and it is sent as the second value of
    // EditIntervalsResult.
    val intervalValueRest = remember { mutableStateOf(restTime) }
    // Holds the interval time in seconds. It is edited by the interval picker and sent as the first
    // value of IntervalsResult.
    val executeTimeValue = remember { mutableStateOf(executeTime) }

    // usePlatformDefaultWidth = false lets the content fill the screen. Back press and outside
    // taps both go to onDismiss, the same callback as the back and cancel buttons.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Solo se puede guardar si algo cambió y ningún valor queda vacío o en cero
        val saveEnabled = (executeTimeValue.value != executeTime ||
                intervalValueRest.value != restTime ||
                repetitionsText.value != repetitions.toString()) &&
                executeTimeValue.value != 0 &&
                intervalValueRest.value != 0 &&
                !repetitionsText.value.isBlank() &&
                repetitionsText.value != "0"

        // onSave does not close the dialog. Closing depends on the caller turning showDialog off.
        // Repetition text that does not parse as an Int is sent as 0.
        buildEditorContent(
            onBack = onDismiss,
            executeTime = executeTimeValue.value,
            restTime = intervalValueRest.value,
            totalIntervals = repetitionsText.value,
            saveEnabled = saveEnabled,
            startColor = startColor,
            endColor = endColor,
            onValueChange = { repetitionsText.value = it },
            onShowRestEdit = { showIntervalsRestDialog.value = true },
            onShowRepEdit = { showIntervalsDialog.value = true },
            onSave = {
                onSaveClick(
                    EditIntervalsResult(
                        executeTimeValue.value,
                        intervalValueRest.value,
                        repetitionsText.value.toIntOrNull() ?: 0
                    )
                )
            }
        )
    }

    // Los valores se guardan en segundos; el selector trabaja con horas, minutos y segundos
    val initialTime = Time(hours = 0, minutes = 0, seconds = 7)
    // The seeded Time is rebuilt on every recomposition from the current seconds, so the picker
    // always opens on the latest saved value. Its constructor fields are replaced here before use.
    initialTime.hours = DateUtils.getTimeField(executeTimeValue.value, Calendar.HOUR)
    initialTime.minutes = DateUtils.getTimeField(executeTimeValue.value, Calendar.MINUTE)
    initialTime.seconds = DateUtils.getTimeField(executeTimeValue.value, Calendar.SECOND)

    // The picker is drawn outside the Dialog and shown only while its flag is true. On confirm,
    // hours, minutes and seconds are folded back into seconds: 1 h 2 min 5 s gives 3600 + 120 + 5
    // = 3725.
    ConfirmDialog(
        isVisible = showIntervalsDialog.value,
        title = stringResource(R.string.txt_title_edit_intervals),
        color = Color(startColor),
        value = initialTime,
        onDismiss = { showIntervalsDialog.value = false },
        onClickConfirm = {
            executeTimeValue.value = (it.minutes * 60) + (it.hours * 3600) + it.seconds
            showIntervalsDialog.value = false
        }
    )

    // Same seeding as the interval picker, but from the rest seconds.
    val restInitialTime = Time(hours = 0, minutes = 0, seconds = 7)
    restInitialTime.hours = DateUtils.getTimeField(intervalValueRest.value, Calendar.HOUR)
    restInitialTime.minutes = DateUtils.getTimeField(intervalValueRest.value, Calendar.MINUTE)
    restInitialTime.seconds = DateUtils.getTimeField(intervalValueRest.value, Calendar.SECOND)

    // Confirming replaces only the rest seconds and closes this picker. The interval value and the
    // repetition text are left as they were.
    ConfirmDialog(
        isVisible = showIntervalsRestDialog.value,
        title = stringResource(R.string.txt_rest_time_edit_super_serie),
        color = Color(startColor),
        value = restInitialTime,
        onDismiss = { showIntervalsRestDialog.value = false },
        onClickConfirm = {
            intervalValueRest.value = (it.minutes * 60) + (it.hours * 3600) + it.seconds
            showIntervalsRestDialog.value = false
        }
    )
}

/**
 * Contenido del editor: cabecera, cuadros de tiempo de intervalo y descanso,
 * campo de texto para las repeticiones y botones de guardar / cancelar.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun buildEditorContent(
    onBack: () -> Unit,
    executeTime: Int,
    restTime: Int,
    totalIntervals: String,
    saveEnabled: Boolean = false,
    startColor: Long,
    endColor: Long,
    onValueChange: (String) -> Unit,
    onShowRestEdit: () -> Unit,
    onShowRepEdit: () -> Unit,
    onSave: () -> Unit
) {
    // The controller can be null, which is why the Done action calls hide() with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The outer column fills the dialog. The white background keeps the content behind the dialog
    // from showing through.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // 1. Header con botón atrás + título
        TopAppBarView.show(
            config = ToolbarConfig(
                titleText = stringResource(R.string.txt_title_toolbar_edit_super_serie),
                isBack = true,
                onClickBack = onBack,
                backgroundColor = colorResource(R.color.white)
            )
        )
        // The spacer pushes the form down below the toolbar divider.
        Divider()
        Spacer(Modifier.height(52.dp))

        // The three inputs share a 16 dp horizontal inset.
        Column(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // 2. Tiempo de intervalo (solo lectura; un toque abre el selector)
            Box(modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 12.dp).height(65.dp)) {
                // The field only displays DateUtils.formatDuration of the seconds. Its
                // onValueChange is empty, so it never edits the value.
                FormTextField(
                    modifier = Modifier.fillMaxSize(),
                    value = DateUtils.formatDuration(executeTime),
                    readOnly = true,
                    onValueChange = {},
                    label = { Text(stringResource(R.string.txt_title_edit_intervals)) }
                )
                // This empty Box is drawn after the field with the same size, so it sits on top
                // and takes every tap. Tapping calls onShowRepEdit, which showEditDialog wires to
                // the interval-time picker.
                Box(modifier = Modifier.fillMaxSize().clickable { onShowRepEdit() })
            }

            // 3. Tiempo de descanso (solo lectura; un toque abre el selector)
            Box(modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 12.dp).height(65.dp)) {
                // Same read-only display as above, but for the rest seconds.
                FormTextField(
                    modifier = Modifier.fillMaxSize(),
                    value = DateUtils.formatDuration(restTime),
                    readOnly = true,
                    onValueChange = {},
                    label = { Text(stringResource(R.string.txt_rest_time_edit_super_serie)) }
                )
                // The overlay opens the rest picker through onShowRestEdit instead of focusing the
                // text field.
                Box(modifier = Modifier.fillMaxSize().clickable { onShowRestEdit() })
            }

            // 4. Repeticiones (texto numérico libre)
            FormTextField(
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                value = totalIntervals,
                onValueChange = onValueChange,
                label = { Text("REP.") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            )
        }

        // Arrangement.Bottom in a full-size column pins both buttons to the bottom of the space
        // left under the form.
        Column(
            modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 5. Botón SAVE con el degradado de la serie
            PrimaryButton(
                text = stringResource(R.string.btn_txt_save),
                backgroundColor = Color(startColor),
                contentColor = Color(endColor),
                onClick = onSave,
                enabled = saveEnabled
            )
            // The spacer separates save from cancel. Cancel calls onBack, the same dismiss path as
            // the toolbar back button.
            Spacer(Modifier.height(24.dp))

            // 6. Botón CANCEL
            SecondaryButton(
                text = stringResource(R.string.txt_btn_canceled),
                color = Color(startColor),
                onClick = onBack
            )
        }
    }
}
