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
        val zone = TimeZone.getTimeZone(zoneIana)
        return String.format(format, date.formatDate("HH", zone), date.formatDate("mm", zone))
    }
}
