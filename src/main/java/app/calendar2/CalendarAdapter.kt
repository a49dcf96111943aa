/*
 * Feeds a month grid of day cells, starting on the Sunday or Monday on or before the first of the
 * month. The constructor fixes that start time and the displayed month once. getView then moves
 * one shared Calendar to the start plus the cell position and builds a DayView. It marks the day
 * as selected, with information or free by comparing yyyy-MM-dd strings, and hides days from other
 * months. A tap reports the cell's date string.
 */
package app.calendar2

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.ColorInt
import app.calendar3.DayState
import app.calendar3.DayView
import com.zalnerix.common.entities.api.TimeZoneData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class CalendarAdapter(
    timeInMilliseconds: Long, private val selectedDate: String?,
    needToSetWeekStartOnSunday: Boolean,
    private val datesWithInformation: List<String>,
    private val onClickDay: (String) -> Unit,
    timeZoneData: TimeZoneData,
    @ColorInt
    private val dayColor: Int,
    @ColorInt
    private val selectedColor: Int,
) : BaseAdapter() {

    private val calendar: Calendar
    private val startTimeInMillis: Long
    private var currentMonth = -1

    /**
     * Six weeks of seven days always suffice: a month whose first day falls in the last weekday
     * slot needs six lead-in days plus at most 31, which is 37 cells.
     */
    override fun getCount(): Int = 42

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Moves the shared calendar to the grid start plus [position] days, so cells may be requested
     * in any order.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // day in question
        calendar.timeInMillis = startTimeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, position)
        val dayView = DayView(parent.context, dayColor, selectedColor)
        val time = calendar.time

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        format.timeZone = TimeZone.getDefault()
        val currentDateFormatted = format.format(time)
        // Selected takes precedence over having information, and a null selectedDate matches no
        // day. Both checks are case-sensitive equality on the same date format.
        if (selectedDate.equals(currentDateFormatted, false)) {
            dayView.setEventState(DayState.SELECTED_DAY)
        } else if (datesWithInformation.any { date -> date.equals(currentDateFormatted, false) }) {
            dayView.setEventState(DayState.TRAINING_DAY)
        } else {
            dayView.setEventState(DayState.FREE_DAY)
        }
        val day = calendar[Calendar.DATE]
        val timeInMillis = calendar.timeInMillis
        dayView.dayLabel.text = "$day"
        dayView.time = timeInMillis
        // make label for days not in month invisible
        if (calendar[Calendar.MONTH] != currentMonth) {
            dayView.visibility = View.INVISIBLE
            dayView.isEnabled = false
        }

        dayView.setOnClickListener { onClickDay(currentDateFormatted) }

        return dayView
    }


    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    init {
        // init given time in millis,
        // keep corresponding month
        calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMilliseconds
        // Recorded before the walk back, so it holds the month being shown even when the grid
        // starts in the previous month.
        currentMonth = calendar[Calendar.MONTH]
        // start on first of the month
        calendar[Calendar.DATE] = 1

        // Example: if the 1st is a Wednesday and weeks start on Monday, the loop steps back two
        // days, so position 0 is that Monday and position 2 is the 1st.
        if (needToSetWeekStartOnSunday) {
            // move to sunday
            while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                calendar.add(Calendar.DATE, -1)
            }
        } else {
            // move to monday
            while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                calendar.add(Calendar.DATE, -1)
            }
        }
        startTimeInMillis = calendar.timeInMillis
    }
}
