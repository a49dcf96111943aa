package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CancelBookingCoroutine(viewModel: TimetableBookingViewModel, schedule: Schedule) {
    when (val res = withContext(Dispatchers.IO) {
        viewModel.deleteBookingRepository.deleteBooking(
            schedule.id,
            viewModel.connectionId
        )
    }) {
        is Result.Success -> {
            // The timeout timer only starts while the view model is alive and the hub has not
            // answered yet. Success waits for a later result instead of emitting one now.
            if (!viewModel.viewModelCleared && !viewModel.killTimer) {
                viewModel.timer =
                    BookingTimeoutTimer(viewModel).start()
            }
        }
        is Result.Failure -> {
            // Failure reports an unsuccessful booking result immediately.
            viewModel.bookingResultLiveData.postValue(BookingResult(false))
        }
    }
}
