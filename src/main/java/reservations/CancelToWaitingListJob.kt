/*
 * Cancels the schedule's waiting-list entry through the repository on the IO dispatcher, then,
 * back on the caller's context, posts a BookingResult that is true only for Result.Success.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelToWaitingListJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            CancelToWaitingListResultJob(viewModel, theSchedule)()
        }

        viewModel.bookingResultLiveData.value = BookingResult(
            result is Result.Success
        )
    }
}
