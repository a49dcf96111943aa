/*
 * A String extension that compares a yyyy-MM-dd date with the current day.
 */
package app.config

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Whether this "yyyy-MM-dd" date is today in the default zone (as DateUtils.isToday): now is
 * formatted and parsed again so that both sides are midnight.
 */
fun String.isToday(): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // Text that does not parse makes parse throw a ParseException rather than return false.
    return format.parse(this)?.time == format.parse(format.format(Calendar.getInstance().time))?.time
}
