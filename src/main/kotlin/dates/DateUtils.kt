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
}
