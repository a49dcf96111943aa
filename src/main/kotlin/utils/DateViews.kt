package utils

import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Lays a screen of dates out in the direction of the device's language (right to left for
 * Arabic or Hebrew), as the timetable's week strip and lists expect.
 */
fun DateUtils.setupView(view: View) {
    view.layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
}
