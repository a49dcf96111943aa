/*
 * Builds the seven-day strip for the week that holds the current date, and tracks which of those
 * days is selected. The init coroutine first publishes a loading state. It then records the
 * current moment and that day's index in the week, walks a copy of the calendar back to the first
 * weekday, fills weekDays and publishes the finished state through updateUiState. selectedDay,
 * selectedDayInMillis and weekDays are public mutable fields; UpdateDayOfWeekSelectedAction also
 * writes them before calling updateUiState again.
 */
package calendar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY
import java.util.Date
import java.util.Locale

class CalendarWeekSelectorViewModel(
    val mondayFirst: Boolean
): ViewModel() {

    /**
     * daySelected counts from the week's first day, 0 to 6; each weekDays pair holds a label index
     * and a two-digit day of month.
     */
    data class StateCalendarWeekUI(
        val loading: Boolean = false,
        val daySelected: Int = 0,
        val daySelectedTimeInMillis: Long = 0,
        val weekDays: List<Pair<Int, String>> = emptyList(),
    )

    /**
     * Today at first; the week calendar moves it by whole weeks or to a picked date. Both the shown
     * week and the selection offsets are based on it.
     */
    val calendar: Calendar = Calendar.getInstance()
    var selectedDay: Int? = null
    var selectedDayInMillis: Long? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    var weekDays = ArrayList<Pair<Int, String>>()

    val mutableState = MutableStateFlow(StateCalendarWeekUI())
    val state: StateFlow<StateCalendarWeekUI> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            mutableState.value = StateCalendarWeekUI(
                loading = true
            )
            val calendarTemp = Calendar.getInstance().apply {
                timeInMillis = calendar.timeInMillis
            }
            selectedDayInMillis = calendarTemp.timeInMillis

            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.time = calendar.time
            // The index is counted from the week's first day. In a Monday-first week, Wednesday
            // (4) gives 2 and Sunday (1) gives 6; in a Sunday-first week, Wednesday gives 3 and
            // Sunday gives 0.
            val currentDay = if(firstDayOfWeekValue() == MONDAY){
                if(selectedCalendar.get(Calendar.DAY_OF_WEEK) == SUNDAY)
                    6
                else
                    selectedCalendar.get(Calendar.DAY_OF_WEEK) - 2
            }else
                selectedCalendar.get(Calendar.DAY_OF_WEEK)-1
            selectedDay = currentDay

            val tempCalendar = Calendar.getInstance()
            tempCalendar.time = calendar.time

            // set calendar to first day of week
            while (tempCalendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeekValue()) {
                tempCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }

            // buildWeekDays advances the calendar it is given, so a copy is passed and calendar
            // stays on the current date.
            buildWeekDays(tempCalendar)
            updateUiState()
        }
    }

    fun firstDayOfWeekValue() = if (mondayFirst) MONDAY else SUNDAY

    /**
     * A null selection formats the date at 0 epoch milliseconds.
     */
    fun formatSelectedDay(): String {
        return simpleDateFormat.format(Date(selectedDayInMillis ?: 0))
    }

    /**
     * Advances the given calendar by seven days and replaces weekDays. The label index always
     * counts Monday as 0, so in a Sunday-first week the first pair is (6, day). Days below 10 get
     * a leading zero: 5 becomes "05".
     */
    fun buildWeekDays(calendar: Calendar) {
        weekDays = ArrayList()
        for(i in 0..6){
            val currentDay: Int = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                SUNDAY -> weekDayOrder()[6]
                MONDAY -> weekDayOrder()[0]
                TUESDAY -> weekDayOrder()[1]
                WEDNESDAY -> weekDayOrder()[2]
                THURSDAY -> weekDayOrder()[3]
                FRIDAY -> weekDayOrder()[4]
                SATURDAY -> weekDayOrder()[5]
                else -> weekDayOrder()[6]
            }
            weekDays.add(Pair(
                currentDay,
                calendar.get(Calendar.DAY_OF_MONTH).let {
                    if(it.toString().length<2) "0$it" else it.toString()
                }
            ))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }


    /**
     * Publishes the current fields, with nulls turned into 0; the state holds the same weekDays
     * list object.
     */
    fun updateUiState(){
        mutableState.value = StateCalendarWeekUI(
            loading = false,
            daySelected = selectedDay ?: 0,
            daySelectedTimeInMillis = selectedDayInMillis ?: 0,
            weekDays = weekDays
        )
    }

    companion object {
        /** Each weekday's index in the labels, which run Monday to Sunday. */
        fun weekDayOrder(): List<Int> = (0 until 7).toList()
    }
}
