/*
 * Handles two kinds of value for TimetableBookingFragment, chosen by kind. A place map is stored
 * on the schedule at scheduleIndex before its row is redrawn; a SendCalendarData is passed with
 * the fragment's context to addToCalendar.
 */
package app.booking

import android.view.View
import androidx.lifecycle.Observer
import calendar.addToCalendar
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.uimodel.timetablebooking.SendCalendarData

// kind 0 receives the place map of the selected schedule, any other kind an event to add to the calendar
class CalendarObserver(val fragment: TimetableBookingFragment, val kind: Int) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when (kind) {
			0-> {
				val it = value as BookingPlaceMap
				with(fragment) {
					adapter?.let { adapter ->
						val scheduleIndex = fragment.scheduleIndex
						val loadingBar = fragment.loadingBar
						
						// An index outside the list redraws the whole list instead.
						if (scheduleIndex in 0 until adapter.itemCount) {
							adapter.animateExpand = true
							val schedule = adapter.listReservations[scheduleIndex] as Schedule
							schedule.bookingPlaceMap = it
							if (loadingBar != null && adapter.currentHolder != null) {
								loadingBar.visibility = View.INVISIBLE
							}
							adapter.notifyItemChanged(scheduleIndex)
						} else {
							adapter.notifyDataSetChanged()
						}
					}
				}
			}
			else-> {
				val sendData = value as SendCalendarData
				// Any exception from addToCalendar, or from requireContext when the fragment is
				// detached, is printed and swallowed, so the observer never throws.
				try {
					addToCalendar(fragment.requireContext(), sendData)
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}
}
