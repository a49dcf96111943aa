package app.config

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Now as yyyy-MM-dd'T'HH:mm:ss'Z' in [timeZone] (as DateUtils.formatNowIso8601; the 'Z' is a literal). */
fun formatCurrentDate(timeZone: TimeZone): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { this.timeZone = timeZone }
        .format(Calendar.getInstance().time)
