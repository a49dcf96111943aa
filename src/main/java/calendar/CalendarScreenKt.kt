/*
 * Renders a calendar day view: a navigator row, a view-based month grid, a heading for the chosen
 * date, one row per log entry of that day and a button to log a new activity. CalendarScreen
 * collects the view model's UI state, reads regional and color settings, and hands everything to
 * DayDetails as plain values and callbacks. Navigation callbacks change the view model's shared
 * controlCalendar and then reload, so the next state emission redraws both the grid and the entry
 * list.
 */
package calendar

import app.calendar2.CalendarAdapter
import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import buttons.AppButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import databinding.ItemUnitDayOfWeekBinding
import databinding.ItemUnitDayOfWeekImperialBinding
import model.CalendarItemTypes
import calendar.ui.CalendarLog
import org.koin.androidx.compose.koinViewModel
import theme.bodyHint
import theme.headlineBoldH18
import app.calendar.register.CalendarViewModel
import app.ui.calendar.WeekNavigator
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Connects the view model to DayDetails; each user action goes either to the caller's navigation
 * callbacks or back into the view model.
 */
@Composable
fun CalendarScreen(
    onClickWorkout: (String) -> Unit,
    onClickSession: (CalendarLog) -> Unit,
    onClickActivityOrSport: (Exercise) -> Unit,
    onClickBookedActivity: (BookedActivity) -> Unit,
    onClickProgramEvent: (CalendarLog) -> Unit,
    onAddNewActivity: (Long?) -> Unit,
    viewModel: CalendarViewModel = koinViewModel()
) {
    // Collecting as state makes this function recompose on each new UI state, which rebuilds the
    // grid adapter and the entry rows below.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val loading = uiState.loading
    // The names cross over: the state's calendarLogsInDay becomes the entries drawn under the date
    // heading, while the state's calendarLogs is the list of strings the grid receives as
    // datesWithInformation.
    val calendarLogs = uiState.calendarLogsInDay
    val calendarLogsInDay = uiState.calendarLogs
    val controlCalendar = uiState.controlCalendar

    val measure = viewModel.settingsRepository.getRegionalConfiguration()
    // Imperial mode is chosen whenever the regional centimeter label is anything other than "cm";
    // it picks the imperial day-of-week header and sets needToSetWeekStartOnSunday on the grid
    // adapter.
    val isImperial = measure.centimetersText != "cm"
    val bookingSettings = viewModel.settingsRepository.getTimeZoneData()
    // The primary color travels on as selectedColor and the button text color as primaryColor, and
    // DayDetails uses them under those parameter names.
    val selectedColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val primaryColor = viewModel.settingsRepository.customAppRepository.getButtonTextColor()

    DayDetails(
        isLoading = loading,
        selectedColor = selectedColor,
        primaryColor = primaryColor,
        onClickWorkout = onClickWorkout,
        onClickSession = onClickSession,
        onClickActivityOrSport = onClickActivityOrSport,
        onClickBookedActivity = onClickBookedActivity,
        onClickProgramEvent = onClickProgramEvent,
        onAddNewActivity = onAddNewActivity,
        calendarLogs = calendarLogs,
        calendarLogsInDay = calendarLogsInDay,
        isImperial = isImperial,
        controlCalendar = controlCalendar,
        bookingSettings = bookingSettings,
        onClickDay = { day ->
            viewModel.searchCalendarLogsInDay(day)
        },
        onPrevMonth = {
            viewModel.controlCalendar.add(Calendar.MONTH, -1)
            viewModel.loadWorkoutsCalendar()
        },
        onNextMonth = {
            viewModel.controlCalendar.add(Calendar.MONTH, 1)
            viewModel.loadWorkoutsCalendar()
        },
        onDayClick = { year, month, day ->
            viewModel.controlCalendar.set(Calendar.YEAR, year)
            viewModel.controlCalendar.set(Calendar.MONTH, month)
            viewModel.controlCalendar.set(Calendar.DAY_OF_MONTH, day)
            viewModel.loadWorkoutsCalendar()
        }
    )
    // Each ON_RESUME triggers a reload so the data is fetched again whenever the screen comes back
    // to the foreground; other lifecycle events are ignored.
    LifeCycleEventListener { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.loadWorkoutsCalendar()
            else -> {}
        }
    }
}

/**
 * Holds no state of its own; all data comes in as parameters and every interaction leaves through
 * a callback.
 */
@Composable
fun DayDetails(
    isLoading: Boolean,
    selectedColor: Color,
    primaryColor: Color,
    onClickWorkout: (String) -> Unit,
    onClickSession: (CalendarLog) -> Unit,
    onClickActivityOrSport: (Exercise) -> Unit,
    onClickBookedActivity: (BookedActivity) -> Unit,
    onClickProgramEvent: (CalendarLog) -> Unit,
    onAddNewActivity: (Long?) -> Unit,
    calendarLogs: List<CalendarLog>,
    calendarLogsInDay: List<String>,
    isImperial: Boolean,
    controlCalendar: Calendar,
    bookingSettings: TimeZoneData,
    symbols: DateFormatSymbols = DateFormatSymbols.getInstance(),
    onClickDay: (day: String) -> Unit,
    onPrevMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDayClick: (year: Int, month: Int, day: Int) -> Unit,
) {
    // The navigator gets the selected time in milliseconds and reports a picked date through
    // onDayClick, which replaces the whole date in the view model.
    WeekNavigator(
        modifier = Modifier.padding(top = 16.dp),
        color = selectedColor,
        contentDescriptionId = R.color.gray,
        timeInMillis = controlCalendar.timeInMillis,
        showDivider = isLoading,
        onPreviousWeek = onPrevMonth,
        onNextWeek = onNextMonth,
        onDateSet = onDayClick
    )

    // The update block runs on first inflation and again on recomposition, so the header and the
    // adapter are rebuilt whenever the inputs change.
    AndroidViewBinding(CalendarBindingInflater) {
        setGridValue(selectedColor.toArgb())
        // The day-of-week header is replaced on each update; both branches differ only in which header
        // layout is inflated.
        frameLayout.removeAllViews()
        // In this branch isImperial is true, so the adapter is told to start weeks on Sunday; a
        // fresh adapter is built on each update, carrying the selected date as a yyyy-MM-dd string
        // in the default time zone.
        if (isImperial) frameLayout.addView(ItemUnitDayOfWeekImperialBinding.inflate(LayoutInflater.from(root.context)).root).also {
            gridView.adapter =
                CalendarAdapter(
                    timeInMilliseconds = controlCalendar.timeInMillis,
                    selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .apply { timeZone = TimeZone.getDefault() }
                        .format(controlCalendar.time),
                    needToSetWeekStartOnSunday = isImperial,
                    datesWithInformation = calendarLogsInDay,
                    onClickDay = onClickDay,
                    timeZoneData = bookingSettings,
                    dayColor = selectedColor.toArgb(),
                    selectedColor = primaryColor.toArgb()
                )
        }
        else frameLayout.addView(ItemUnitDayOfWeekBinding.inflate(LayoutInflater.from(root.context)).root).also {
            // Here isImperial is false, so the metric header is inflated and the adapter gets
            // false for needToSetWeekStartOnSunday.
            gridView.adapter =
                CalendarAdapter(
                    timeInMilliseconds = controlCalendar.timeInMillis,
                    selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .apply { timeZone = TimeZone.getDefault() }
                        .format(controlCalendar.time),
                    needToSetWeekStartOnSunday = isImperial,
                    datesWithInformation = calendarLogsInDay,
                    onClickDay = onClickDay,
                    timeZoneData = bookingSettings,
                    dayColor = selectedColor.toArgb(),
                    selectedColor = primaryColor.toArgb()
                )
        }
    }

    // The day is zero-padded to two digits: day 7 becomes "07", day 12 stays "12".
    val dayNumber = controlCalendar[Calendar.DAY_OF_MONTH].let {
        if (it < 10) {
            "0$it"
        } else {
            "$it"
        }
    }
    // Calendar.MONTH is zero-based, matching the index into the locale's month names, and the name
    // is capitalized because some locales give month names in lower case.
    val monthName =
        symbols.months[controlCalendar[Calendar.MONTH]].capitalize(Locale.getDefault())

    // For day 7 of the third month in an English locale the heading starts "07 March | " and ends
    // with the year.
    Text(
        text = String.format("%s %s | %d",
            dayNumber,
            monthName,
            controlCalendar[Calendar.YEAR]),
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, top = 44.dp, end = 16.dp, bottom = 16.dp),
        color = selectedColor,
        textAlign = TextAlign.Center,
        style = headlineBoldH18
    )
    // Each entry gets its own view-based row; when the list is empty a hint text is shown instead
    // and no rows are inflated.
    if (calendarLogs.isNotEmpty()) {
        calendarLogs.forEach { workout ->
            AndroidViewBinding(WorkoutsBindingInflater,
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // Taps are routed by entry type: activity, sport and machine entries open
                        // their exercise; event, free sport and guided activity entries pass the
                        // whole log to the program event callback; workouts need a validated event
                        // id; sessions pass the whole log and booked activities pass their
                        // booking.
                        when (workout.type) {
                            // An entry whose exercise is null does nothing when tapped, here and
                            // for SPORT and MACHINE; WORKOUT with a null eventIdValidated and
                            // BOOKED_ACTIVITY with a null bookedActivity behave the same way.
                            CalendarItemTypes.ACTIVITY -> workout.exercise?.let {
                                onClickActivityOrSport(
                                    it
                                )
                            }

                            CalendarItemTypes.EVENT -> onClickProgramEvent(workout)

                            CalendarItemTypes.SPORT -> workout.exercise?.let {
                                onClickActivityOrSport(
                                    it
                                )
                            }

                            CalendarItemTypes.FREE_SPORT -> onClickProgramEvent(workout)

                            CalendarItemTypes.GUIDED_ACTIVITY -> onClickProgramEvent(workout)

                            CalendarItemTypes.MACHINE -> workout.exercise?.let {
                                onClickActivityOrSport(
                                    it
                                )
                            }

                            CalendarItemTypes.WORKOUT -> workout.eventIdValidated?.let {
                                onClickWorkout(
                                    it
                                )
                            }

                            CalendarItemTypes.SESSION -> onClickSession(workout)

                            CalendarItemTypes.BOOKED_ACTIVITY -> workout.bookedActivity?.let {
                                onClickBookedActivity(
                                    it
                                )
                            }
                        }
                    }) {
                // The update block fills the row's labels by type; ACTIVITY and BOOKED_ACTIVITY
                // share the same type label.
                setTextColor(selectedColor.toArgb())
                when (workout.type) {
                    CalendarItemTypes.MACHINE -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_machine)
                    }

                    CalendarItemTypes.SPORT -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_sport)
                    }

                    CalendarItemTypes.FREE_SPORT -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_free_sport)
                    }

                    CalendarItemTypes.WORKOUT -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_workout)
                    }

                    CalendarItemTypes.ACTIVITY -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_sport_center_classes)
                    }

                    CalendarItemTypes.BOOKED_ACTIVITY -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_sport_center_classes)
                    }

                    CalendarItemTypes.EVENT -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_virtual_event)
                    }

                    CalendarItemTypes.GUIDED_ACTIVITY -> {
                        titleText.text = workout.title
                        typeText.text =
                            root.context.getString(R.string.txt_guided_activity)
                    }

                    // Sessions swap the roles of the two fields: the title line shows the session
                    // number and the type line shows the log's own title.
                    CalendarItemTypes.SESSION -> {
                        // Without a session the number falls back to -1, which is then blanked out
                        titleText.text =
                            root.context.getString(R.string.txt_sessions_enumerator,
                                workout.session?.numberSession ?: -1)
                                .replace("-1", "")
                        typeText.text = workout.title
                    }
                }

                // A row is only inflated for an actual entry, so its content area is always shown
                // and its empty text hidden.
                contentLayout.isVisible = true
                emptyText.isVisible = false
            }
        }
    } else {
        Text(
            text = stringResource(id = R.string.txt_logs_activity_in_day_empty),
            modifier = Modifier.fillMaxWidth()
                .padding(start = 80.dp, top = 24.dp, end = 80.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = bodyHint
        )
    }

    // The new activity is created for the currently selected day from controlCalendar, so this
    // call always passes a non-null value even though the callback accepts null.
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
        enabled = true,
        backgroundColor = selectedColor,
        textColor = primaryColor,
        icon = painterResource(R.drawable.ic_add),
        message = stringResource(id = R.string.txt_log_activity),
        onClick = {
            onAddNewActivity(controlCalendar.timeInMillis)
        }
    )

    Spacer(modifier = Modifier.size(150.dp))
}
