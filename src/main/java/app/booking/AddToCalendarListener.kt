package app.booking

import app.dialogs.ResultScreenFragment
import app.util.DateFormatter
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData
import java.util.Calendar
import java.util.StringTokenizer

class AddToCalendarListener(val fragment: TimetableBookingFragment, val schedule: Schedule) :
	ResultScreenFragment.ActionListener {
	/**
	 * Times are expected as "HH:mm"; a value without a colon throws NoSuchElementException and a
	 * non-numeric part throws NumberFormatException.
	 */
	override fun onAction() {
		with(fragment.viewModel) {
			val startSTokenizer = StringTokenizer(schedule.timeStart, ":")
			val hourStart = startSTokenizer.nextToken()
			val minuteStart = startSTokenizer.nextToken()

			val endSTokenizer = StringTokenizer(schedule.timeEnd, ":")
			val hourEnd = endSTokenizer.nextToken()
			val minuteEnd = endSTokenizer.nextToken()

			sendCalendarDataLiveData.value = SendCalendarData(
				name = schedule.activity.name,
				year = DateFormatter.toCalendar(selectedDate).get(Calendar.YEAR),
				month = DateFormatter.toCalendar(selectedDate).get(Calendar.MONTH) + 1,
				dayOfMonth = DateFormatter.toCalendar(selectedDate).get(Calendar.DAY_OF_MONTH),
				startHour = hourStart.toInt(),
				startMinute = minuteStart.toInt(),
				endHour = hourEnd.toInt(),
				endMinute = minuteEnd.toInt(),
				centerName = centersRepository.getCenterName(),
				activityDescription = schedule.activity.description ?: ""
			)
		}
	}
}
