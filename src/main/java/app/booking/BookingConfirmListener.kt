/*
 * Confirms a booking of the schedule at pos. It remembers the index and dismisses the active
 * dialog, then books through the view model only while the SignalR client reports "CONNECTED";
 * otherwise it posts a failed BookingResult.
 */
package app.booking

import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import com.proyecto.sportclub.custom.R

class BookingConfirmListener(
	private val fragment: TimetableBookingFragment,
	private val pos: Int,
	private val schedule: Schedule
) : ResultScreenFragment.VoidCallback {
	override fun invoke() {
		fragment.scheduleIndex = pos
		fragment.activeDialog?.onDismiss()

		val viewModel = fragment.viewModel
		val data = schedule
		val signalRClient = viewModel.signalRClient
		// The check is case-sensitive, and a null client also fails it.
		if (signalRClient?.message.equals("CONNECTED", ignoreCase = false)) {
			viewModel.selectedScheduleId = data.id
			viewModel.booking(data)
		} else {
			val result = BookingResult(
				false, R.string.txt_not_process_booking_now
			)
			viewModel.bookingResultLiveData.value = result
		}
	}
}
