/*
 * Sends the cancellation on the IO dispatcher, then, back on the caller's context, acts on the
 * result type: success starts a countdown timer unless the view model is finished, and failure
 * posts a false BookingResult.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cancel a scheduled activity.
 */
class ClickCancelBookingJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule,
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            CancelActivityResultJob(viewModel, theSchedule)()
        }

        if (result is Result.Success<*>) {
            if (!viewModel.finished) {
                viewModel.countDownTimer = BookingCountdownTimer(viewModel).start()
            }
        } else {
            // Only Failure posts a result here; a success posts none from this method.
            if (result is Result.Failure<*>) {
                viewModel.bookingResultLiveData.value = BookingResult(false)
            }
        }
    }
}
