/*
 * Runs when the user confirms cancelling a reservation from a result screen. It saves the list
 * position on the fragment and dismisses any progress dialog. It then either starts the cancel job
 * in the view model's scope or, without a live hub connection, posts a failed BookingResult.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.booking2.BookingHub
import app.dialogs.ResultScreenFragment
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.launch
import reservations.ClickCancelBookingJob

class BookingConfirmCallback(private val fragment: MyReservationsFragment, private val position: Int, private val schedule: Schedule) :
    ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.apply {
            this.position = this@BookingConfirmCallback.position
            progressDialog?.onDismiss()
            viewModel.apply {
                // Only send the request while the hub reports a live connection
                if (BookingHub.instance?.message.equals("CONNECTED", false)) {
                    viewModelScope.launch {
                        // The job is built from the view model and schedule and invoked right away
                        // inside the coroutine.
                        ClickCancelBookingJob(
                            this@apply,
                            this@BookingConfirmCallback.schedule
                        )()
                    }
                } else {
                    // A missing hub, a null message, or any text other than exactly CONNECTED (the
                    // match is case-sensitive) lands here, and no request is sent.
                    bookingResultLiveData.value = BookingResult(false)
                }
            }
        }
    }
}
