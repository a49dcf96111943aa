package app.config

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Now as yyyy-MM-dd'T'HH:mm:ss'Z' (as DateUtils.formatNowIso8601; the 'Z' is a literal, so the time is always in UTC). */
fun formatCurrentDate(timeZone: TimeZone): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
        .format(Calendar.getInstance().time)
