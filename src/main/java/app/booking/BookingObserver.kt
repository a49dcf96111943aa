/*
 * Handles two kinds of value for TimetableBookingFragment, chosen by kind. Places for the schedule
 * at the fragment's scheduleIndex are copied onto that schedule and its row is redrawn. A booking
 * result either reloads the list for the selected date or reports the failure with an error screen
 * or a toast.
 */
package app.booking

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.dialogs.ResultScreenFragment
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

// kind 0 receives the places of the selected schedule, any other kind the result of a booking request
class BookingObserver(val fragment: TimetableBookingFragment, val kind: Int) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when (kind) {
			0-> {
				val places = value as ArrayList<PlaceReservationInfo>
				with(fragment) {
					adapter?.let { adapter ->
						val loadingBar = fragment.loadingBar
						val pos = fragment.scheduleIndex
						// An index outside the list, such as -1, redraws the whole list instead of
						// one row.
						if (pos in 0 until adapter.itemCount) {
							adapter.animateExpand = true
							val schedule = adapter.listReservations[pos] as Schedule
							val tempPlaces = ArrayList<PlaceReservationInfo>()
							// A copy is stored, so later changes to the observed list do not reach
							// the schedule.
							tempPlaces.addAll(places)
							schedule.places = tempPlaces
							// The bar is hidden only while a row holder is current.
							if (loadingBar != null && adapter.currentHolder != null) {
								loadingBar.visibility = View.INVISIBLE
							}
							adapter.notifyItemChanged(pos)
						} else {
							adapter.notifyDataSetChanged()
						}
					}
				}
			}
			else-> {
				val (success, message) = value as Pair<Boolean, String?>
				with(fragment) {
					if (success) {
						viewModel.requestBookingDataList(viewModel.selectedDate, null)
					} else {
						binding.loadingFrame.visibility = View.GONE
						// With no message the generic error screen opens; otherwise the message is
						// shown as a short toast.
						if (message.isNullOrBlank()) {
							val resultData = ResultData().apply {
								title = getString(R.string.txt_ops)
								subtitle = getString(R.string.txt_something_didnt_go_well)
								type = TypeResultScreen.DOUBLE_TEXT
								text1 = getString(R.string.txt_booking_error)
								text2 = getString(R.string.msg_remember_connection_status)
								textButton1 = getString(R.string.btn_txt_try_again)
								level = LevelResultScreen.ERROR
							}
							val newFragment = ResultScreenFragment()
							newFragment.apply {
								this.resultData = resultData
							}
							newFragment.show(childFragmentManager, "")
						} else {
							Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
						}
					}
				}
			}
		}
	}
}
