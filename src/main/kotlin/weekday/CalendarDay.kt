package weekday

import java.util.Calendar

/**
 * The first day of the week that the week strip is given (Calendar.SUNDAY or Calendar.MONDAY) as a
 * Calendar.DAY_OF_WEEK value; anything else starts the week on Monday.
 */
fun Int.getCalendarDay(): Int = if (this in Calendar.SUNDAY..Calendar.SATURDAY) this else Calendar.MONDAY
