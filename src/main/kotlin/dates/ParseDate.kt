package dates

import app.config.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads [date] in [pattern]; an unreadable one reads as the epoch. */
fun DateUtils.parseDate(date: String, pattern: String): Date =
    runCatching { SimpleDateFormat(pattern, Locale.US).parse(date) }.getOrNull() ?: Date(0)
