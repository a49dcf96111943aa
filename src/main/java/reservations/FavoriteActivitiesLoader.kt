/*
 * Fetches favorite activities on the IO dispatcher, then passes them with the given calendar data
 * to viewModel.onCalendarLoaded.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.CalendarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get favorite activities
 */
suspend fun FavoriteActivitiesLoader(viewModel: TimetableBookingViewModel, calendarData: CalendarData) {
    // Only the fetch runs on IO; onCalendarLoaded is called back on the caller's context.
    val result = withContext(Dispatchers.IO) {
        FavoriteActivitiesFetcher(viewModel)
    }

    // On failure the calendar is loaded without favorite activities
    when (result) {
        is Result.Success -> {
            viewModel.onCalendarLoaded(calendarData, result.data)
        }
        is Result.Failure -> {
            viewModel.onCalendarLoaded(calendarData, null)
        }
    }
}
