/*
 * Turns the class's date and start and end times into two Calendar instants in the device's time
 * zone. It hands them, with title, place and description, to an ACTION_INSERT intent aimed at the
 * calendar provider's events.
 */
package calendar

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData
import java.util.Calendar

/**
 * Opens the phone's calendar with a new event for a booked class (month is 1-based, as
 * AddToCalendarListener fills it); the member saves it there.
 */
fun addToCalendar(context: Context, data: SendCalendarData) {
    // Calendar months count from 0, so month 3 becomes 2 here; seconds are zeroed.
    val begin = Calendar.getInstance().apply {
        set(data.year, data.month - 1, data.day, data.hourInit, data.minuteInit, 0)
    }
    // The end shares the begin's date; only the hour and minute differ, e.g. hourInit 18,
    // minuteInit 30 to hourEnd 19, minuteEnd 45.
    val end = Calendar.getInstance().apply {
        set(data.year, data.month - 1, data.day, data.hourEnd, data.minuteEnd, 0)
    }
    val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.timeInMillis)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.timeInMillis)
        .putExtra(CalendarContract.Events.TITLE, data.title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, data.center)
        .putExtra(CalendarContract.Events.DESCRIPTION, data.description)
    // If no installed app takes ACTION_INSERT, startActivity throws ActivityNotFoundException, and
    // nothing here catches it.
    context.startActivity(intent)
}
