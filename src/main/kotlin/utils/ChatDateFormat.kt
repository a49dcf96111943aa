/*
 * Turns a backend timestamp into the short text of a chat list: the time of day for today's
 * messages, otherwise the day.
 */
package utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A conversation's date ("yyyy-MM-ddTHH:mm:ssZ", UTC) as a chat list shows it in the zone named by
 * [zoneIana]: the time for today's, the day otherwise; no date or an unreadable one is empty.
 */
fun formatDate(date: String?, zoneIana: String?): String {
    // A null date returns an empty string before any zone work is done.
    val parsed = date?.let {
        // A parse failure, such as a string that is too short, becomes null and then an empty
        // string.
        runCatching {
            // take(19) keeps only the date and seconds, so any fraction or zone suffix is dropped
            // and the value is read as UTC.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(it.take(19))
        }.getOrNull()
    } ?: return ""
    // An empty or null zone uses the device zone. An unknown zone id makes TimeZone.getTimeZone
    // fall back to GMT.
    val zone = if (zoneIana.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(zoneIana)
    val day = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply { timeZone = zone }
    // "Today" is judged in the target zone by comparing the formatted days, not the raw instants.
    return if (day.format(parsed) == day.format(java.util.Date())) {
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = zone }.format(parsed)
    } else {
        day.format(parsed)
    }
}
