/*
 * Parses backend date-times as UTC with a new SimpleDateFormat per call and formats them either in
 * a given zone or in UTC. Only a non-UTC output zone shifts the date: "2025-03-14T23:30:00" with
 * "dd/MM" in Europe/Madrid gives "15/03".
 */
package dateformat

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates of the weighings: the backend sends them as ISO local date-times, dateScaleUTC in UTC and
 * dateScale in the scale's own time.
 */
object DateFormatter {
    /**
     * parse cuts text at its first '.', so "2025-03-14T09:30:00.123" reads as
     * "2025-03-14T09:30:00"; unreadable text throws ParseException before the !! is reached.
     */
    const val DATE_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss"

    /** Reads a date-time in UTC; the fraction of a second, if any, is ignored. */
    fun parse(pattern: String, text: String): Date =
        SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(text.substringBefore('.'))!!

    fun format(date: Date, pattern: String, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(date)

    /** A weighing's date-time in the centre's date pattern and time zone. */
    fun formatDate(date: String, pattern: String, timeZone: TimeZone): String =
        format(parse(DATE_FORMAT_UTC, date), pattern, timeZone)

    /** The day and month of a weighing's scale date, as the chart's axis shows it ("14/02"). */
    fun formatDateScale(context: Context, dateScale: String): String {
        val utc = TimeZone.getTimeZone("UTC")
        // Both sides use UTC, so the day and month come out as written in the string.
        return format(parse(DATE_FORMAT_UTC, dateScale), "dd/MM", utc)
    }

    /** A test's date as the health tests list it ("14/02/2025"). */
    fun formatDate(context: Context, date: String): String =
        format(parse(DATE_FORMAT_UTC, date), "dd/MM/yyyy", TimeZone.getTimeZone("UTC"))

    /** A calendar day's time (epoch milliseconds) as the training logs send their dates, in UTC. */
    fun formatDate(millis: Long): String = Date(millis).toDateString()
}

/** Epoch milliseconds as a training log's date ("2025-03-14T09:30:00Z", UTC). */
fun Long.toDateString(): String = Date(this).toDateString()

/**
 * 'Z' is a quoted literal and the zone is fixed to UTC, so 0L gives "1970-01-01T00:00:00Z"
 * whatever the device's zone.
 */
private fun Date.toDateString(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
