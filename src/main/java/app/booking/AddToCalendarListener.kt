/*
 * Builds a calendar event for the chosen schedule when the result screen's action fires, and posts
 * it to the view model's sendCalendarDataLiveData. The date comes from selectedDate, the times
 * from the schedule and the centre name from the repository.
 */
package app.booking

import app.dialogs.ResultScreenFragment
import java.text.SimpleDateFormat
import java.util.Locale
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData
import java.util.Calendar
import java.util.StringTokenizer

class AddToCalendarListener(val fragment: TimetableBookingFragment, val schedule: Schedule) :
	ResultScreenFragment.ActionListener {
	override fun onAction() {
		with(fragment.viewModel) {
			// Splits "18:30" into "18" and "30"; a time with no colon makes the second nextToken
			// throw.
			val startSTokenizer = StringTokenizer(schedule.timeStart, ":")
			val hourStart = startSTokenizer.nextToken()
			val minuteStart = startSTokenizer.nextToken()

			val endSTokenizer = StringTokenizer(schedule.timeEnd, ":")
			val hourEnd = endSTokenizer.nextToken()
			val minuteEnd = endSTokenizer.nextToken()

			val day = Calendar.getInstance().apply {
				// selectedDate must match yyyy-MM-dd, or parse throws.
				time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate)!!
			}
			sendCalendarDataLiveData.value = SendCalendarData(
				title = schedule.activity.name,
				year = day.get(Calendar.YEAR),
				month = day.get(Calendar.MONTH) + 1,
				day = day.get(Calendar.DAY_OF_MONTH),
				hourInit = hourStart.toInt(),
				minuteInit = minuteStart.toInt(),
				hourEnd = hourEnd.toInt(),
				minuteEnd = minuteEnd.toInt(),
				center = centersRepository.getCenterName(),
				description = schedule.activity.description ?: ""
			)
		}
	}
}
