/*
 * Callback through which the week strip reports the chosen day.
 */
package weekselector

/**
 * Told by the week strip (CalendarWeekSelector) which day the member picked, as yyyy-MM-dd.
 */
interface DaySelectionListener {
    fun onDaySelected(dateText: String)
}
