/*
 * Shows a full-screen dialog for editing a workout event's date, start time, duration and, for
 * sport events, its distance and distance unit. EditDetailsDialog hosts EditDetailsScreen, which
 * keeps a local copy of the EventItemControlUi and returns it only through onSaveClick when Save
 * is pressed. The date, time and duration fields are read-only and open pickers whose results are
 * written back into that copy. Distance input is routed through DistanceValueField and
 * updateDistance, and the unit is chosen in DistanceUnitDropdown.
 */
package app.workout.edit

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.picker.Time
import java.util.Locale
import java.text.SimpleDateFormat
import app.workout.detailevent.EventItemControlUi
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import components.AppTextField
import components.SectionDivider
import components.TopBar
import components.TopBarUi
import dropdown.DropdownItemsList
import dropdown.DropdownItemsStyle
import durationpicker.DurationPickerDialog
import app.config.DateUtils.getTimeField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import components.TgButton
import theme.errorTextStyle
import java.util.Calendar

/**
 * Draws nothing while isVisible is false. When visible, it opens a dialog that fills the screen
 * because usePlatformDefaultWidth is false, and back press, an outside tap and the screen's own
 * back and Cancel actions all end in onDismiss.
 */
@Composable
fun EditDetailsDialog(
    isVisible: Boolean = false,
    dataItemForm: EventItemControlUi,
    primaryColor: Long,
    buttonTextColor: Long,
    onSaveClick: (EventItemControlUi) -> Unit,
    onDismiss: () -> Unit
) {
    if (isVisible) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            EditDetailsScreen(
                onBack = onDismiss,
                dataItemForm = dataItemForm,
                primaryColor = primaryColor,
                buttonTextColor = buttonTextColor,
                onSaveClick = onSaveClick,
            )
        }
    }
}

/**
 * Every edit goes into the local form state; the caller's dataItemForm is not modified, and the
 * result leaves only through onSaveClick(form). The three boolean flags decide which picker is
 * currently open.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditDetailsScreen(
    onBack: () -> Unit,
    dataItemForm: EventItemControlUi,
    primaryColor: Long,
    buttonTextColor: Long,
    onSaveClick: (EventItemControlUi) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // form is seeded from dataItemForm only on the first composition. If the caller later passes a
    // different dataItemForm while this screen stays composed, the form is not reset to it.
    var form by remember { mutableStateOf(dataItemForm) }
    var isVisibleDatePicker by remember { mutableStateOf(false) }
    var isVisibleTimePicker by remember { mutableStateOf(false) }
    var showDurationTimePicker by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        TopBar(
            TopBarUi(
                title = stringResource(R.string.txt_activity_edit_details),
                showBackButton = true,
                onBackClick = onBack,
                backgroundColor = colorResource(R.color.white)
            ),
            0
        )
        SectionDivider()
        Spacer(modifier = Modifier.height(52.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                AppTextField(
                    modifier = Modifier.fillMaxSize(),
                    value = form.dateField,
                    readOnly = true,
                    onValueChange = {},
                    label = { Text(text = stringResource(R.string.txt_date_title)) }
                )
                // Transparent overlay so a tap opens the date picker instead of the keyboard
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { isVisibleDatePicker = true }
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                AppTextField(
                    modifier = Modifier.fillMaxSize(),
                    value = form.hourField,
                    readOnly = true,
                    onValueChange = {},
                    label = { Text(text = stringResource(R.string.txt_time_title)) }
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { isVisibleTimePicker = true }
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                AppTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = form.durationField,
                    onValueChange = {},
                    label = { Text(text = stringResource(R.string.txt_duration_title)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    )
                )
                // The overlay covers the duration field, so a tap opens the duration picker rather
                // than editing text. The field's onValueChange ignores input in any case.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { showDurationTimePicker = true }
                )
            }
        }
        // isSport and isImperial are read from the original dataItemForm rather than from form,
        // because editing never changes them.
        if (dataItemForm.isSport) {
            DistanceValueField(
                distanceText = form.distanceField,
                isError = form.distanceFieldError,
                type = form.distanceType,
                isImperial = dataItemForm.isImperial,
                onValueChanged = { value ->
                    form = updateDistance(form, value, form.distanceType)
                },
                onTypeChanged = { type ->
                    form = form.copy(distanceType = type)
                }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TgButton(
                modifier = Modifier,
                text = stringResource(R.string.btn_txt_save),
                onClick = { onSaveClick(form) },
                enabled = true,
                backgroundColor = Color(primaryColor),
                textColor = Color(buttonTextColor)
            )
            Spacer(modifier = Modifier.height(24.dp))
            TgButton(
                modifier = Modifier,
                text = stringResource(R.string.txt_btn_canceled),
                onClick = onBack,
                backgroundColor = Color.White,
                textColor = Color(primaryColor)
            )
        }
        // The platform date dialog is built and shown while the flag is true. Picking a date or
        // cancelling clears the flag.
        if (isVisibleDatePicker) {
            val dialog = DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    val calendar = (form.date.clone() as Calendar).apply {
                        set(year, month, dayOfMonth)
                    }
                    // The display text uses the calendar's own time zone so it matches the stored
                    // fields. For example, 5 March 2024 is shown as "05/03/2024".
                    form = form.copy(date = calendar, dateField = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        .apply { timeZone = calendar.timeZone }.format(calendar.time))
                    isVisibleDatePicker = false
                },
                form.date.get(Calendar.YEAR),
                form.date.get(Calendar.MONTH),
                form.date.get(Calendar.DAY_OF_MONTH)
            )
            dialog.setOnCancelListener { isVisibleDatePicker = false }
            dialog.show()
        }
        if (isVisibleTimePicker) {
            // The final true argument selects 24-hour mode. Only HOUR_OF_DAY and MINUTE are
            // changed on a clone of form.date, so the chosen day is kept.
            val dialog = TimePickerDialog(
                context,
                { _, hourOfDay, minute ->
                    val calendar = (form.date.clone() as Calendar).apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    // Both values are zero-padded to two digits, so hour 7 and minute 5 become
                    // "07:05".
                    form = form.copy(date = calendar, hourField = "%02d:%02d".format(hourOfDay, minute))
                    isVisibleTimePicker = false
                },
                form.date.get(Calendar.HOUR_OF_DAY),
                form.date.get(Calendar.MINUTE),
                true
            )
            dialog.setOnCancelListener { isVisibleTimePicker = false }
            dialog.show()
        }
        // DurationPickerDialog receives showDurationTimePicker as its visibility. Its dismiss
        // callback and its confirm callback both clear that flag.
        DurationPickerDialog(
            showDurationTimePicker,
            stringResource(R.string.txt_duration_title),
            primaryColor,
            Time().apply {
                // The dialog's starting value is split out of form.duration (seconds).
                hours = getTimeField(form.duration, Calendar.HOUR)
                minutes = getTimeField(form.duration, Calendar.MINUTE)
                seconds = getTimeField(form.duration, Calendar.SECOND)
            },
            { showDurationTimePicker = false },
            { time ->
                form = form.copy(
                    duration = time.hours * 3600 + time.minutes * 60 + time.seconds,
                    durationField = "%02d:%02d:%02d".format(time.hours, time.minutes, time.seconds)
                )
                showDurationTimePicker = false
            }
        )
    }
}

/**
 * Lays out the distance input and the unit dropdown side by side at equal width, with an error
 * line below them. A null type is treated as METERS for both the input options and the dropdown.
 */
@Composable
fun DistanceValueField(
    distanceText: String,
    isError: Boolean,
    type: SportDistanceType?,
    isImperial: Boolean,
    onValueChanged: (Pair<Boolean, String?>) -> Unit,
    onTypeChanged: (SportDistanceType) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f, true)) {
                // The Pair sent to onValueChange has true as its first element when the value is
                // invalid, which is how updateDistance reads it.
                NumericTextField(
                    value = distanceText,
                    labelRes = R.string.txt_activity_edit_distance,
                    isError = isError,
                    inputOptions = getDistanceInputOptions(type ?: SportDistanceType.METERS),
                    onValueChange = onValueChanged,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f, true)) {
                // Unit dropdown
                DistanceUnitDropdown(
                    type = type ?: SportDistanceType.METERS,
                    isImperial = isImperial,
                    onTypeSelected = onTypeChanged
                )
            }
        }
        // This Text is always composed and shows an empty string when there is no error.
        Text(
            text = if (isError) stringResource(R.string.txt_msg_invalid_value) else "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            style = errorTextStyle()
        )
    }
}

/**
 * Shows the selected unit as a read-only field, and a tap on the field or its arrow toggles the
 * menu. Menu position i maps to the SportDistanceType whose idSportDistanceType is i + 1, so ids 1
 * and 2 must exist.
 */
@Composable
fun DistanceUnitDropdown(
    type: SportDistanceType,
    isImperial: Boolean,
    onTypeSelected: (SportDistanceType) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val itemsStyle = remember { mutableStateOf(DropdownItemsStyle()) }
    // Only two labels are offered: yards and miles when imperial, otherwise meters and kilometers.
    // The label at index i stands for id i + 1 in both cases.
    val items = if (isImperial) {
        listOf(
            stringResource(R.string.txt_yards_label),
            stringResource(R.string.txt_miles_label)
        )
    } else {
        listOf(
            stringResource(SportDistanceType.METERS.resourceString),
            stringResource(SportDistanceType.KILOMETERS.resourceString)
        )
    }
    // type.idSportDistanceType must be 1 or 2, or the indexing throws. The label is remembered
    // once, so a later change to type from outside does not update it.
    val selected = remember { mutableStateOf(items[type.idSportDistanceType - 1]) }
    // Measured size of the text field, used to give the menu the same width
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Turns the arrow icon from 0 to 180 degrees while the menu is open, easing over 400 ms.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )

    // The measured size is in pixels and is converted to dp below so the menu matches the field's
    // width. Before the first layout it is zero.
    AppTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .onGloballyPositioned { coordinates ->
                textFieldSize.value = coordinates.size.toSize()
            }
            .clickable { expanded = !expanded },
        value = selected.value,
        readOnly = true,
        onValueChange = {},
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .clickable { expanded = !expanded }
                    .rotate(rotation.value)
            )
        }
    )
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .height(116.dp)
            .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
    ) {
        DropdownItemsList(
            items = items,
            modifier = Modifier
                .height(200.dp)
                .width(with(LocalDensity.current) { textFieldSize.value.width.toDp() }),
            style = itemsStyle.value,
            onItemSelected = { index ->
                selected.value = items[index]
                expanded = false
                onTypeSelected(SportDistanceType.values().first { it.idSportDistanceType == index + 1 })
            }
        )
    }
}

/**
 * Applies a distance input to the form: an invalid value only flags the error,
 * a valid one is also parsed into the numeric distance.
 */
fun updateDistance(
    dataItemForm: EventItemControlUi,
    value: Pair<Boolean, String?>,
    type: SportDistanceType?
): EventItemControlUi {
    // The Boolean in value is the error flag, and second is the raw text; a null text is stored as
    // an empty field.
    val text = value.second
    // An invalid input keeps the typed text and sets the error flag, but leaves the stored numeric
    // distance unchanged.
    return if (value.first) {
        dataItemForm.copy(
            distanceFieldError = true,
            distanceType = type ?: dataItemForm.distanceType,
            distanceField = text ?: ""
        )
    } else {
        dataItemForm.copy(
            distance = text?.toDouble(),
            distanceFieldError = false,
            distanceType = type ?: dataItemForm.distanceType,
            distanceField = text ?: ""
        )
    }
}

/**
 * Gives the input options for NumericTextField: KILOMETERS gets 2, and every other unit, including
 * METERS as the fallback for null, gets 4. All units use a decimal keyboard.
 */
fun getDistanceInputOptions(type: SportDistanceType): Pair<Int, KeyboardType> = when (type) {
    SportDistanceType.KILOMETERS -> Pair(2, KeyboardType.Decimal)
    else -> Pair(4, KeyboardType.Decimal)
}
