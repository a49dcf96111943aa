/*
 * A single-method callback that hands on the year, month and day picked on a DatePicker.
 */
package functions

import android.widget.DatePicker

/** A date picker's answer, for BasculeDatePickerListener's targets other than the scale form. */
fun interface DateSetCallback {
    fun invoke(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
}
