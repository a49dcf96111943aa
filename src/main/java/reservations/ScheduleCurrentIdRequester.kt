/*
 * Loads booking types, fetches the calendar for selectedDate on the IO dispatcher and picks the
 * schedule matching selectedScheduleId. Numbered-seat schedules go to
 * updateBookingPlacesCoroutine, and others post a successful BookingResult with the schedule.
 * Fetch failures and lookup exceptions post BookingResult(false).
 */
package reservations

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Load the calendar and post the booking result for the selected schedule
 */
suspend fun ScheduleCurrentIdRequester(viewModel: TimetableBookingViewModel) {
    viewModel.loadBookingTypes()

    // Fetch the calendar for the selected date
    val result = withContext(Dispatchers.IO) {
        CalendarAppFetcher(viewModel)
    }

    when (result) {
        is Result.Success -> {
            try {
                viewModel.viewModelCleared = false

                // Only the first calendar entry is searched, and an empty calendar throws here and
                // falls to the catch block.
                val calendarAux = result.data.calendar[0]
                val scheduleList = calendarAux.schedules.filter { aux -> aux.id == viewModel.selectedScheduleId }
                // If no schedule id matches, indexing the empty list throws and a failed result is
                // posted.
                val schedule = scheduleList[0]

                val bookingResultAux = BookingResult(true, schedule = schedule)
                if (schedule.bookingInfo.isNumberedSeat) {
                    bookingResultAux.schedule?.let { extractedSchedule ->
                        viewModel.viewModelScope.launch {
                            // Launched rather than awaited, so this function returns before the
                            // places update completes.
                            updateBookingPlacesCoroutine(viewModel, bookingResultAux, extractedSchedule)
                        }
                    }
                } else {
                    viewModel.bookingResultLiveData.postValue(bookingResultAux)
                }
            } catch (e: Exception) {
                viewModel.bookingResultLiveData.postValue(BookingResult(false))
            }
        }
        is Result.Failure -> {
            // Update internal variable
            viewModel.viewModelCleared = false

            // Create error response
            val bookingResultAux = BookingResult(false)

            // Post data to LiveData
            viewModel.bookingResultLiveData.postValue(bookingResultAux)
        }
    }
}
