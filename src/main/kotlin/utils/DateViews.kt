/*
 * Provides date helpers on DateUtils: one sets a view's layout direction from the device language,
 * the other checks a strict yyyy-MM-dd day string.
 */
package utils

import android.text.TextUtils
import android.view.View
import app.config.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lays a screen of dates out in the direction of the device's language (right to left for
 * Arabic or Hebrew), as the timetable's week strip and lists expect.
 */
fun DateUtils.setupView(view: View) {
    // The direction follows the current default locale, so it must be applied again after the
    // language changes.
    view.layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
}

/** Whether [date] is a day written yyyy-MM-dd (the Google Fit sync's dates). */
fun DateUtils.isValidDate(date: String): Boolean =
    runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }.parse(date) }.getOrNull() != null
