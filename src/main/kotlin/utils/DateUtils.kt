package utils

import android.content.Context
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates for the week strip of the diet screen: the day letters (Monday first), the month names
 * (January first) and today in a given pattern, all in the device's locale; and the check of a day's date.
 */
object DateUtils {

    fun getLetterDays(context: Context): List<String> {
        val symbols = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        return listOf(
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
        ).map { symbols[it].take(1).uppercase(Locale.getDefault()) }
    }

    fun getMonthNames(context: Context): List<String> =
        DateFormatSymbols.getInstance(Locale.getDefault()).months.take(12)

    fun getTodayFormatted(format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().time)

    /** Whether [date] is a day written yyyy-MM-dd (the Google Fit sync's dates). */
    fun isValidDate(date: String): Boolean =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }.parse(date) }.getOrNull() != null
}
