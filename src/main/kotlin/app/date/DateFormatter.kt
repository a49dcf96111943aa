/*
 * Turns backend date strings into Dates by trying patterns in turn, and formats Dates for a given
 * zone.
 */
package app.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the backend's dates ("2025-03-03T19:00:00", with or without seconds' fraction or a zone)
 * and writes them in a pattern and the centre's time zone.
 */
object DateFormatter {

    /**
     * The order matters because parse reads only a prefix, so putting "yyyy-MM-dd" first would
     * accept every form and drop the time. "2025-03-03T19:00:00" fails the two zoned patterns and
     * is read by the third, in the device's zone.
     */
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /** The backend's date, or null when it is none of the backend's forms. */
    fun parseDate(date: String?): Date? {
        if (date == null) return null
        patterns.forEach { pattern ->
            try {
                // A new SimpleDateFormat is made per attempt because the class is not thread-safe,
                // and Locale.US keeps parsing independent of the device language.
                return SimpleDateFormat(pattern, Locale.US).parse(date)
            } catch (e: ParseException) {
                // next form
            }
        }
        return null
    }

    /** A backend date written in [pattern] for [timeZone]; an unreadable date stays as it came. */
    fun formatDate(date: String, pattern: String, timeZone: TimeZone): String =
        parseDate(date).formatDate(pattern, timeZone).ifEmpty { date }
}

/** This date in [pattern] for [timeZone]; no date is an empty text. */
fun Date?.formatDate(pattern: String, timeZone: TimeZone): String {
    if (this == null) return ""
    // Output uses the device locale, so month and day names follow the user's language.
    return SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(this)
}
