/*
 * Selects a day in the shown week: it stores the index on the view model, derives that day's time
 * from the view model's calendar and republishes the state.
 */
package calendar2

import java.util.Calendar

class UpdateDayOfWeekSelectedAction(
    val viewModel: CalendarWeekSelectorViewModel,
    val dayOfWeek: Int
) {

    fun updateSelectedDay(){
        viewModel.selectedDay = dayOfWeek

        val tempCalendar = Calendar.getInstance().apply {
            timeInMillis = viewModel.calendar.timeInMillis
        }

        // Getting first day of week
        while (tempCalendar.get(Calendar.DAY_OF_WEEK) != viewModel.firstDayOfWeekValue()) {
            tempCalendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        // Example: in a Monday-first week with the calendar on a Thursday, index 2 backs up to
        // Monday and adds two days, giving Wednesday at the calendar's time of day.
        tempCalendar.add(Calendar.DAY_OF_WEEK, dayOfWeek)
        viewModel.selectedDayInMillis = tempCalendar.timeInMillis
        viewModel.updateUiState()
    }
}
