/*
 * Loads one month of routine and workout calendar data and exposes each day's logs through a
 * single UI state flow. loadWorkoutsCalendar turns controlCalendar's month into UTC start and end
 * timestamps, fetches both calendars off the main thread into routineCalendar and
 * workoutsInCalendar, and hands off to processCalendar when at least one arrived.
 * searchCalendarLogsInDay moves controlCalendar to a chosen day and reads that day's entries out
 * of logsByDate. Each emission replaces the whole CalendarUiState, so any field not passed falls
 * back to its default.
 */
package app.calendar.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import calendar.ui.CalendarLog
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.workout.calendar.ValidatedEventsInCalendar
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar
import app.date.DateFormatter
import app.date.formatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import training.CalendarRepository

class CalendarViewModel(
    val settingsRepository: SettingsRepository,
    private val calendarRepository: CalendarRepository,
) : ViewModel() {

    /**
     * calendarLogsInDay holds the selected day's entries and calendarLogs holds the day keys of
     * logsByDate, as filled in by searchCalendarLogsInDay.
     */
    data class CalendarUiState(
        val loading: Boolean = false,
        val controlCalendar: Calendar = Calendar.getInstance(),
        val calendarLogsInDay: List<CalendarLog> = emptyList(),
        val calendarLogs: List<String> = emptyList()
    )

    private val _uiState = MutableStateFlow(CalendarUiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Keys are matched by substring in searchCalendarLogsInDay, and the first match in insertion
     * order wins, since mutableMapOf keeps insertion order.
     */
    internal val logsByDate: MutableMap<String, List<CalendarLog>> = mutableMapOf() // day, list<CalendarLog>
    var routineCalendar: RoutineCalendar? = null
    var workoutsInCalendar: WorkoutsInCalendar? = null
    /**
     * Starts in the time zone from settings, and that zone decides which local month
     * loadWorkoutsCalendar requests.
     */
    var controlCalendar: Calendar = Calendar.getInstance().apply {
        val tz = settingsRepository.getTimeZoneData()
        this.timeZone = tz.timeZoneByIana
    }

    fun loadWorkoutsCalendar() {
        // A fresh state with loading set also clears the previous month's day logs and keys from
        // the screen.
        _uiState.value = CalendarUiState(loading = true, controlCalendar = controlCalendar)
        // Copies controlCalendar's instant, moves it to 00:00:00 on the 1st in its own zone, then
        // writes it in UTC; in a zone one hour ahead of UTC, midnight on the 1st comes out as
        // 23:00:00Z on the last day of the previous month.
        val starDate = Calendar.getInstance(controlCalendar.timeZone).apply {
            with(controlCalendar) {
                this@apply.time = this.time
            }
            this.set(Calendar.DAY_OF_MONTH, 1)
            this.set(Calendar.HOUR_OF_DAY, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
        }.run {
            this.time.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
        }
        val endDate = Calendar.getInstance(controlCalendar.timeZone).apply {
            with(controlCalendar) {
                this@apply.time = this.time
            }
            // getActualMaximum gives the real month length, so February and 30-day months end on
            // their own last day instead of rolling into the next month.
            this.set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
            this.set(Calendar.HOUR_OF_DAY, 23)
            this.set(Calendar.MINUTE, 59)
            this.set(Calendar.SECOND, 59)
        }.run {
            this.time.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
        }
        // The two requests run one after the other on the IO dispatcher, and each result is
        // assigned back on viewModelScope's main dispatcher.
        viewModelScope.launch {
            val routineCalendarData =
                withContext(Dispatchers.IO) {
                calendarRepository.getRoutinesCalendar(
                    dateStart = starDate,
                    dateEnd = endDate
                )}
            // On failure routineCalendar is cleared, like workoutsInCalendar, so no earlier
            // month's data is processed below.
            if (routineCalendarData is Result.Success) {
                routineCalendar = routineCalendarData.data
            } else {
                routineCalendar = null
            }
            val workoutsInCalendarData =
                withContext(Dispatchers.IO) {
                calendarRepository.getWorkoutsInCalendar(
                    dateStart = starDate,
                    dateEnd = endDate
                )
            }
            if (workoutsInCalendarData is Result.Success) {
                workoutsInCalendar = workoutsInCalendarData.data
            } else {
                workoutsInCalendar = null
            }
            // When both fetches fail, the state drops loading and keeps only controlCalendar,
            // leaving every log list empty.
            if (routineCalendar == null && workoutsInCalendar == null) {
                _uiState.value = CalendarUiState(
                    controlCalendar = controlCalendar
                )
            } else {
                // processCalendar runs in its own child coroutine, so this block's code ends
                // without waiting for it.
                viewModelScope.launch {
                    processCalendar()
                }
            }
        }
    }

    /**
     * Keeps the events whose completion date, written as yyyy-MM-dd in the settings time zone,
     * contains day, and turns each into a CalendarLog tagged with type. A null name becomes an
     * empty title, and a null list gives an empty result. The settings zone is read again for
     * every event.
     */
    internal fun filterLogsForDay(
        filteredLogs: List<ValidatedEventsInCalendar>?,
        day: String,
        type: Int,
    ): List<CalendarLog> = if (filteredLogs != null) {
        val listLogs = filteredLogs.filter {
            val datesCompleted = DateFormatter.formatDate(
                it.dateCompleted,
                "yyyy-MM-dd",
                settingsRepository.getTimeZoneData().timeZoneByIana
            )
            datesCompleted.contains(day)
        }.map { calendar ->
            CalendarLog(
                type = type,
                title = calendar.name ?: "",
                eventIdValidated = calendar.id,
                eventIdTrainingProgram = calendar.idTrainingProgram,
                eventDetailsType = calendar.detailType
            )
        }
        listLogs
    } else {
        emptyList()
    }

    /**
     * day must be in yyyy-MM-dd form: anything parse rejects throws before controlCalendar
     * changes.
     */
    fun searchCalendarLogsInDay(day: String) {
        // Takes day, month and year from the parsed date but keeps the current time of day; the
        // new instance uses the default time zone, which loadWorkoutsCalendar then reads from
        // controlCalendar.
        val date = Calendar.getInstance().apply {
            val calendarSelected = Calendar.getInstance()
            val utc = TimeZone.getTimeZone("UTC")
            val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            parser.timeZone = utc
            calendarSelected.time = parser.parse(day)
            this.set(Calendar.DAY_OF_MONTH, calendarSelected.get(Calendar.DAY_OF_MONTH))
            this.set(Calendar.MONTH, calendarSelected.get(Calendar.MONTH))
            this.set(Calendar.YEAR, calendarSelected.get(Calendar.YEAR))
        }
        controlCalendar = date

        viewModelScope.launch {
            // The lookup runs as an async child on the same dispatcher and is awaited at once, so
            // it adds no parallel work; a day with no matching key gives an empty list.
            val calendarLogsInDayData = async {
                val calendarLogsInDay: MutableList<CalendarLog> = mutableListOf()
                val dateSelected = logsByDate.keys.find { it.contains(day) }
                dateSelected?.let { calendarLogsInDay.addAll(logsByDate[it] ?: emptyList()) }
                return@async calendarLogsInDay
            }
            val calendarLogsInfoData = logsByDate.keys.toList()
            val calendarLogsInDay = calendarLogsInDayData.await()
            // calendarLogs lists every key in logsByDate, not only the selected day, and loading
            // falls back to false.
            _uiState.value = CalendarUiState(
                controlCalendar = controlCalendar,
                calendarLogsInDay = calendarLogsInDay,
                calendarLogs = calendarLogsInfoData
            )
        }
    }

}
