/*
 * Lists three fixed durations, each pairing a short value string with a label string resource and
 * a TimeValue built from three numbers.
 */
package app.galvetia.ui

import app.picker.Time
import app.picker.TimeValue
import com.proyecto.sportclub.custom.R

enum class TimeOption(val value: String, val labelRes: Int, val config: TimeValue) {
    THIRTY_SECONDS(value = "30", labelRes = R.string.txt_time_seconds, config = Time(0, 0, 30)),
    ONE_MINUTE(value = "1", labelRes = R.string.txt_time_minutes, config = Time(0, 1, 0)),
    TWO_MINUTES(value = "2", labelRes = R.string.txt_time_minutes, config = Time(0, 2, 0));
}
