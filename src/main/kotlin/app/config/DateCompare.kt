package app.config

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Now in [format], in the device's locale and time zone (as DateUtils.formatCurrentDate). */
fun getCurrentDate(format: String): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().time)

/**
 * Whether [currentDate] comes at least [minutes] whole minutes before [startDate] (as
 * DateUtils.isAtLeastMinutesApart with the later date first).
 */
fun isBeforeMinutes(startDate: Date, currentDate: Date, minutes: Int): Boolean =
    (startDate.time - currentDate.time) / 1000 / 60 >= minutes
