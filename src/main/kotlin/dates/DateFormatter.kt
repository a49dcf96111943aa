/*
 * Turns backend date-time strings into text in the centre's zone, reading each field through
 * app.date's parser and formatter and filling the caller's format string.
 */
package dates

import app.date.formatDate
import java.util.TimeZone

/** The backend's date-times as the booking lists show them. */
object DateFormatter {

    /**
     * The hour and minutes of a backend date-time in the centre's zone, put into [format] in that
     * order ("%s:%s" gives "17:30"); an unreadable date stays as it came.
     */
    fun formatDateTime(dateTime: String, format: String, zoneIana: String): String {
        val date = app.date.DateFormatter.parseDate(dateTime) ?: return dateTime
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a mistyped zone gives UTC
        // fields without an error.
        val zone = TimeZone.getTimeZone(zoneIana)
        return String.format(format, date.formatDate("HH", zone), date.formatDate("mm", zone))
    }

    /**
     * The day, the name of the month from [months] (January first) and the year of a backend
     * date in the centre's zone, put into [format] in that order; an unreadable date stays as it
     * came.
     */
    fun formatDate(dateTime: String, format: String, zoneIana: String, months: List<String>): String {
        val date = app.date.DateFormatter.parseDate(dateTime) ?: return dateTime
        val zone = TimeZone.getTimeZone(zoneIana)
        // With months January first, a month field of 3 picks months[2]; months must cover every
        // value that field takes or the lookup throws.
        return String.format(format, date.formatDate("d", zone), months[date.formatDate("M", zone).toInt() - 1], date.formatDate("yyyy", zone))
    }
}
