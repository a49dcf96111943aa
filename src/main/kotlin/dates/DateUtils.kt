package dates

import android.content.Context
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** Reads [date] in [pattern]; an unreadable one reads as the epoch. */
    fun parseDate(date: String, pattern: String): Date =
        runCatching { SimpleDateFormat(pattern, Locale.US).parse(date) }.getOrNull() ?: Date(0)

    /** The twelve months' names, January first, in the app's language. */
    fun monthNames(context: Context): List<String> {
        val locale = context.resources.configuration.locales[0]
        return DateFormatSymbols.getInstance(locale).months.take(12).map { name -> name.replaceFirstChar { it.titlecase(locale) } }
    }

    /** [seconds] as "mm:ss", or "h:mm:ss" from an hour up. */
    fun formatDuration(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }

    /** The hours, minutes or seconds ([field]: Calendar.HOUR, MINUTE or SECOND) of a duration in [seconds]. */
    fun getTimeField(seconds: Int, field: Int): Int = when (field) {
        java.util.Calendar.HOUR, java.util.Calendar.HOUR_OF_DAY -> seconds / 3600
        java.util.Calendar.MINUTE -> seconds % 3600 / 60
        else -> seconds % 60
    }
}
