/*
 * Stateless helpers for date strings checked against the device clock, seconds split into clock
 * parts, hex colours, localized month and weekday names, locale codes, guarded navigation and two
 * result dialogs. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package app.config

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.dialogs.ResultScreenFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * Uses the device's default time zone and locale, so text fields such as MMM come out in the
     * device language.
     */
    fun formatCurrentDate(format: String): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        return simpleDateFormat.format(Calendar.getInstance().time)
    }

    @Throws(ParseException::class)
    fun isWithinLastWeek(receivedDate: String): Boolean {
        val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(receivedDate)
        val calendar = Calendar.getInstance()
        parsedDate?.let {
            calendar.time = it
            calendar.add(Calendar.DATE, 1)
            val diff = Calendar.getInstance().timeInMillis - calendar.timeInMillis
            val seconds = diff / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val day = hours / 24
            return day <= 7
        }
        return false
    }

    fun isSameYear(date: String, format: String, timeZone: String?): Boolean {
        val currentCalendar = Calendar.getInstance()
        val currentYear = currentCalendar[Calendar.YEAR]
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        // The string is read in this zone, or UTC when it is null, but the year below comes from a
        // Calendar in the device's default zone.
        dateFormat.timeZone = TimeZone.getTimeZone(timeZone ?: "UTC")
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(date)
        val year = calendar[Calendar.YEAR]
        return currentYear == year
    }

    fun isToday(date: String): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Reformatting now through the same pattern drops the time of day, so two local midnights
        // are compared; an unparseable date throws ParseException.
        val dateDB = simpleDateFormat.parse(date).time
        val dateNow =
            simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().time)).time
        return dateDB == dateNow
    }

    fun formatNowIso8601(timeZone: TimeZone): String {
        // 'Z' is a literal, so the time is always formatted in UTC whatever timeZone is.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Calendar.getInstance().time)
    }

    /**
     * Twelve entries with January at index 0, the same numbering as Calendar.MONTH.
     */
    fun getMonthNames(context: Context): Array<String> = arrayOf(
            context.getString(R.string.january_name),
            context.getString(R.string.february_name),
            context.getString(R.string.march_name),
            context.getString(R.string.april_name),
            context.getString(R.string.may_name),
            context.getString(R.string.june_name),
            context.getString(R.string.july_name),
            context.getString(R.string.august_name),
            context.getString(R.string.september_name),
            context.getString(R.string.october_name),
            context.getString(R.string.november_name),
            context.getString(R.string.december_name)
    )

    fun getLetterDays(context: Context): Array<String> = getWeekdayLetters(context)

    /**
     * Monday is at index 0 and Sunday at index 6, unlike Calendar.DAY_OF_WEEK, where Sunday is 1.
     */
    fun getWeekdayLetters(context: Context): Array<String> = arrayOf(
            context.getString(R.string.letter_monday),
            context.getString(R.string.letter_tuesday),
            context.getString(R.string.letter_wednesday),
            context.getString(R.string.letter_thursday),
            context.getString(R.string.letter_friday),
            context.getString(R.string.letter_saturday),
            context.getString(R.string.letter_sunday),
    )

    /**
     * Order matters: date2 is subtracted from date1 and truncated to whole minutes. So 119 seconds
     * with minutes = 2 gives 1 and false, and a date1 earlier than date2 gives false for any
     * positive minutes.
     */
    fun isAtLeastMinutesApart(date1: Date, date2: Date, minutes: Int): Boolean {
        val diff = date1.time - date2.time
        val seconds = diff / 1000
        return seconds / 60 >= minutes
    }

    /**
     * Accepts six hex digits with or without a leading #. Null, other lengths such as eight-digit
     * ARGB, and non-hex characters that make parseColor throw all give opaque white.
     */
    fun parseColorOrWhite(color: String?): Int {
        return try {
            when {
                color != null
                        && color.startsWith("#") && color.removePrefix("#").length == 6 -> {
                    Color.parseColor(color)
                }
                color != null
                        && !color.startsWith("#") && color.length == 6 -> {
                    Color.parseColor("#$color")
                }
                else -> {
                    Color.parseColor("#FFFFFF")
                }
            }
        } catch (e: Exception) {
            Color.parseColor("#FFFFFF")
        }
    }

    fun getTimeField(time: Int, component: Int): Int = getTimeComponent(time, component)

    /**
     * Splits a count of seconds, and the Calendar constants only choose the part. Hours do not
     * wrap at 24, so 90061 gives 25, 1 and 1; any other component gives 0.
     */
    fun getTimeComponent(time: Int, component: Int): Int {
        return when (component) {
            Calendar.HOUR -> time / 3600
            Calendar.MINUTE -> (time % 3600) / 60
            Calendar.SECOND -> (time % 3600) % 60
            else -> 0
        }
    }

    fun formatDuration(seconds: Int): String = formatSeconds(seconds)

    /**
     * Pads each part to at least two digits: 3725 gives 01:02:05 and 360000 gives 100:00:00.
     */
    fun formatSeconds(seconds: Int): String {
        val hours = getTimeComponent(seconds, Calendar.HOUR)
        val minutes = getTimeComponent(seconds, Calendar.MINUTE)
        val finalSeconds = getTimeComponent(seconds, Calendar.SECOND)
        val finalFormatHours = if (hours < 10) "0$hours" else hours.toString()
        val finalFormatMinutes = if (minutes < 10) "0$minutes" else minutes.toString()
        val finalFormatSeconds = if (finalSeconds < 10) "0$finalSeconds" else finalSeconds.toString()
        return "%s:%s:%s".format(finalFormatHours, finalFormatMinutes, finalFormatSeconds)
    }

    fun String.removeAccents(): String {
        // NFD splits an accented letter into its base letter plus combining marks, which the
        // pattern strips, so canción becomes cancion. Letters with no decomposition, such as ø,
        // are kept.
        val input = Normalizer.normalize(this, Normalizer.Form.NFD)
        val pattern = "\\p{Mn}+".toRegex()
        return pattern.replace(input, "")
    }

    fun showLeaveWithoutSavingDialog(
        context: Context,
        fragmentManager: FragmentManager,
        onLeaveListener: ResultScreenFragment.VoidCallback
    ) {
        // onLeaveListener is set only as listener1, and no second listener is given.
        val resultData = ResultData(
            title = context.getString(R.string.txt_warning),
            subtitle = context.getString(R.string.txt_going_to_leave_without_saving),
            text1 = context.getString(R.string.txt_are_you_sure_leave),
            textButton1 = context.getString(R.string.txt_yes_leave),
            textButton2 = context.getString(R.string.txt_no_leave_and_editing),
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
            level = LevelResultScreen.WARNING,
            listener1 = onLeaveListener
        )

        val resultFragment = ResultScreenFragment()
        resultFragment.resultData = resultData
        resultFragment.show(fragmentManager, "LEAVE_WITHOUT_SAVING_DIALOG")
    }

    fun showTryAgainDialog(context: Context, fragmentManager: FragmentManager) {

        // No listener is passed in this ResultData.
        val resultData = ResultData(
            title = context.getString(R.string.txt_ops),
            subtitle = context.getString(R.string.txt_something_didnt_go_well),
            text1 = context.getString(R.string.msg_impossible_to_perform_the_action),
            text2 = context.getString(R.string.txt_password_update_error_message_2),
            textButton1 = context.getString(R.string.btn_txt_try_again),
            type = TypeResultScreen.DOUBLE_TEXT,
            level = LevelResultScreen.ERROR
        )

        val newFragment = ResultScreenFragment()
        newFragment.resultData = resultData
        newFragment.show(fragmentManager, "TRY_AGAIN_DIALOG")

    }

    fun NavController.navigateIfPresent(directions: NavDirections) {
        // NavController.navigate throws IllegalArgumentException when the current destination has
        // no such action, for example after a quick second tap has already moved on. This check
        // turns that case into a silent no-op.
        if (this.currentDestination?.getAction(directions.actionId) != null) {
            this.navigate(directions)
        }
    }

    fun localeFromCode(code: String): Locale {
        // Unknown codes fall back to Spanish. es_ES and en_US map to language-only locales, while
        // ca, gl and eu use the three-letter country ESP.
        return when (code) {
            "es_ES" -> Locale("es")
            "ca_ES" -> Locale("ca", "ESP")
            "pt_PT" -> Locale("pt","PT")
            "pt_BR" -> Locale("pt","BR")
            "gl_ES" -> Locale("gl", "ESP")
            "eu_ES" -> Locale("eu", "ESP")
            "it_IT" -> Locale.ITALY
            "en_US" -> Locale("en")
            else -> Locale("es")
        }
    }

}
