/*
 * Renders a one-week strip of days, with an optional month picker above it, driven by a
 * CalendarWeekSelectorViewModel taken from Koin. When a date is picked, a day is tapped or the
 * week is stepped, WeekCalendar changes the view model's shared calendar, works out the week start
 * and the selected day, calls buildWeekDays and updateUiState, and then passes formatSelectedDay
 * to the caller. DateSelector shows the month and year of the selected day and opens a platform
 * DatePickerDialog; the chosen date comes back through onDateSelected.
 */
package app.calendar

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R
import calendar2.CalendarWeekSelectorViewModel
import calendar2.UpdateDayOfWeekSelectedAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * The view model is built with isSelectable as its Koin parameter, so isSelectable only takes
 * effect when the view model is first created.
 */
@Composable
fun WeekCalendar(
    modifier: Modifier = Modifier,
    isSelectable: Boolean,
    viewModel: CalendarWeekSelectorViewModel = koinViewModel(parameters = { parametersOf(isSelectable) }),
    bgColor: Color,
    colorRes: Int,
    showSelector: Boolean = false,
    listWeekResources: List<String>,
    onSendSelectedDay: (String) -> Unit,
    showBadge: Boolean = false
) {
    // The view model's Calendar is changed in place by every callback below, so it carries the
    // current reference date from one interaction to the next; selected is only another name for
    // viewModel.
    val calendar    = viewModel.calendar
    val selected    = viewModel
    // Collecting the view model's state makes this composable recompose whenever a new state is
    // emitted, for example after updateUiState.
    val uiState     = selected.state.collectAsState()

    Column(
        modifier            = modifier
            .fillMaxWidth()
            .background(colorResource(colorRes)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The month and year row with its date picker appears only when showSelector is true; the
        // week strip is always shown.
        if (showSelector) {
            DateSelector(
                modifier       = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                indicatorColor = bgColor,
                dateMillis     = uiState.value.daySelectedTimeInMillis,
                onDateSelected = { year, month, day ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, day)

                    val cal = Calendar.getInstance()
                    cal.time = calendar.time

                    selected.selectedDay = if (selected.firstDayOfWeekValue() == Calendar.MONDAY) {
                        // Maps Calendar's weekday constants (Sunday 1 to Saturday 7) to a 0-based
                        // position in a Monday-first week: Monday 2 becomes 0, Saturday 7 becomes
                        // 5 and Sunday becomes 6.
                        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 6
                        else cal.get(Calendar.DAY_OF_WEEK) - 2
                    } else {
                        // In a Sunday-first week the position is DAY_OF_WEEK minus 1, so Sunday is
                        // 0 and Saturday is 6.
                        cal.get(Calendar.DAY_OF_WEEK) - 1
                    }

                    val temp = Calendar.getInstance()
                    temp.time = calendar.time
                    while (temp.get(Calendar.DAY_OF_WEEK) != selected.firstDayOfWeekValue()) {
                        // Steps back one day at a time until the weekday equals the first day of
                        // the week, then adds the selected position, or 0 when it is null, to get
                        // the selected day's millis.
                        temp.add(Calendar.DATE, -1)
                    }
                    temp.add(Calendar.DAY_OF_WEEK, selected.selectedDay ?: 0)
                    selected.selectedDayInMillis = temp.timeInMillis

                    val newStart = Calendar.getInstance()
                    newStart.time = calendar.time
                    while (newStart.get(Calendar.DAY_OF_WEEK) != selected.firstDayOfWeekValue()) {
                        // Finds the start of the week that holds the picked date; buildWeekDays
                        // uses it to fill the strip.
                        newStart.add(Calendar.DATE, -1)
                    }

                    selected.buildWeekDays(newStart)
                    selected.updateUiState()
                    onSendSelectedDay(selected.formatSelectedDay())
                },
                showBadge      = showBadge
            )
        }

        // WeekView receives colorRes as day and the background color as time.
        WeekView(
            day                   = colorRes,
            time                  = bgColor.toArgb().toLong() and 0xFFFFFFFFL,
            selectedIndex         = uiState.value.daySelected,
            weekDays              = uiState.value.weekDays,
            listWeekResources     = listWeekResources,
            onClickDay            = { dayIndex ->
                UpdateDayOfWeekSelectedAction(selected, dayIndex).updateSelectedDay()
                onSendSelectedDay(selected.formatSelectedDay())
            },
            onPreviousWeekObserver = {
                calendar.add(Calendar.DATE, -7)
                val newStart = Calendar.getInstance()
                newStart.timeInMillis = calendar.timeInMillis
                while (newStart.get(Calendar.DAY_OF_WEEK) != selected.firstDayOfWeekValue()) {
                    // Steps back to the week start after moving the reference date seven days
                    // earlier.
                    newStart.add(Calendar.DATE, -1)
                }
                selected.buildWeekDays(newStart)

                val temp = Calendar.getInstance()
                temp.time = calendar.time
                while (temp.get(Calendar.DAY_OF_WEEK) != selected.firstDayOfWeekValue()) {
                    // The selected position is reapplied from the new week start, so the selection
                    // stays on the same weekday in the previous week.
                    temp.add(Calendar.DATE, -1)
                }
                temp.add(Calendar.DAY_OF_WEEK, selected.selectedDay ?: 0)
                selected.selectedDayInMillis = temp.timeInMillis

                selected.updateUiState()
                onSendSelectedDay(selected.formatSelectedDay())
            },
            onNextWeekObserver    = {
                calendar.add(Calendar.DATE, 7)
                val newStart = Calendar.getInstance()
                newStart.timeInMillis = calendar.timeInMillis
                while (newStart.get(Calendar.DAY_OF_WEEK) != selected.firstDayOfWeekValue()) {
                    // The same as the previous-week branch, but the reference date moves seven
                    // days later.
                    newStart.add(Calendar.DATE, -1)
                }
                selected.buildWeekDays(newStart)

                val temp = Calendar.getInstance()
                temp.time = calendar.time
                while (temp.get(Calendar.DAY_OF_WEEK) != selected.firstDayOfWeekValue()) {
                    // updateUiState and the caller's callback run only after both buildWeekDays
                    // and selectedDayInMillis have been updated for the new week.
                    temp.add(Calendar.DATE, -1)
                }
                temp.add(Calendar.DAY_OF_WEEK, selected.selectedDay ?: 0)
                selected.selectedDayInMillis = temp.timeInMillis

                selected.updateUiState()
                onSendSelectedDay(selected.formatSelectedDay())
            })
    }
}

@Composable
fun DateSelector(
    modifier       : Modifier = Modifier,
    indicatorColor : Color    ,
    dateMillis     : Long     ,
    onDateSelected : (year: Int, month: Int, day: Int) -> Unit,
    showBadge      : Boolean  = false
) {
    // The remembered flag keeps the picker's open or closed state across recompositions.
    val showPicker = remember { mutableStateOf(false) }
    // A new Calendar is built on each recomposition from dateMillis, so the label and the picker's
    // starting date follow the selected day.
    val formatter       = Calendar.getInstance()
    formatter.timeInMillis = dateMillis

    // Border and clip come before clickable, so the touch feedback stays inside the rounded
    // corners; the padding comes after clickable, so the padded area is part of the click target.
    val decoratedModifier = modifier
        .border(
            width = 1.dp,
            color = colorResource(R.color.item_stroke_gray_color_v5),
            shape = RoundedCornerShape(8.dp)
        )
        .clip(RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .clickable { showPicker.value = true }
        .padding(16.dp)

    Row(
        modifier              = decoratedModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        Icon(
            painter            = painterResource(R.drawable.ic_calendar_v5),
            contentDescription = null,
            tint = colorResource(R.color.color_8)
        )

        // Calendar.MONTH is 0-based, which matches the index of the months array in
        // DateFormatSymbols.
        val monthIndex = formatter.get(Calendar.MONTH)
        val year       = formatter.get(Calendar.YEAR)
        val monthName  = DateFormatSymbols.getInstance().months[monthIndex]
        // Only the first character is titlecased, so a lowercase month name from the default
        // locale begins with a capital letter; the year is printed with %s and so has no digit
        // grouping.
        val formattedLabel = String.format("%s, %s", monthName, year)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        Text(
            text          = formattedLabel,
            modifier      = Modifier.padding(start = 8.dp),
            style         = TextStyle().copy(
                color         = colorResource(R.color.color_7),
                fontSize      = dimensionResource(R.dimen.text_size_date).value.sp,
                letterSpacing = 0.15.sp
            )
        )

        // While showBadge is true, a small progress spinner is shown after the label.
        if (showBadge) {
            Box(modifier) {
                CircularProgressIndicator(
                    modifier    = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .align(Alignment.Center),
                    color       = indicatorColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }

    // The dialog is created and shown during composition whenever showPicker is true.
    if (showPicker.value) {
        val context = LocalContext.current
        // The month DatePickerDialog returns is 0-based, like Calendar.MONTH, so WeekCalendar sets
        // it without any adjustment.
        DatePickerDialog(
            context,
            { _, year, month, day ->
                onDateSelected(year, month, day)
                // Setting the flag back to false after a date is chosen stops the next
                // recomposition from showing the dialog again.
                showPicker.value = false
            },
            formatter.get(Calendar.YEAR),
            formatter.get(Calendar.MONTH),
            formatter.get(Calendar.DATE)
        ).also {
            // Cancelling the dialog also clears the flag, so tapping the row can open the picker
            // again.
            it.setOnCancelListener { showPicker.value = false }
            it.show()
        }
    }
}
