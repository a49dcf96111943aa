/*
 * Cancels a waiting-list entry on the IO dispatcher. It posts whether that succeeded to the
 * booking error stream, always with an empty message.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CancelToWaitingListCoroutine(viewModel: TimetableBookingViewModel, schedule: Schedule) {
    val result = withContext(Dispatchers.IO) {
        viewModel.waitingListRepository.cancelToWaitingList(schedule.id)
    }
    viewModel.bookingErrorLiveData.postValue((result is Result.Success) to "")
}
