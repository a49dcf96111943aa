/*
 * Turns epoch milliseconds into a GmtDate by reading each field from a GMT Calendar with the root
 * locale. When no millis are given, it uses the current time.
 */
package app.gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDates {

    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun fromMillis(millis: Long? = null): GmtDate = Calendar.getInstance(gmtZone, Locale.ROOT).let { calendar ->
        if (millis != null) calendar.timeInMillis = millis
        val seconds = calendar.get(Calendar.SECOND)
        val minutes = calendar.get(Calendar.MINUTE)
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        // Calendar numbers Sunday 1 through Saturday 7. Adding 5 modulo 7 maps Monday (2) to 0 and
        // Sunday (1) to 6, matching the WeekDay order.
        val dayOfWeek = WeekDay.values()[(calendar.get(Calendar.DAY_OF_WEEK) + (7 - 2)) % 7]
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // Calendar months start at zero, so they index Month directly.
        val month = Month.values()[calendar.get(Calendar.MONTH)]
        val year = calendar.get(Calendar.YEAR)
        GmtDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, calendar.timeInMillis)
    }
}
