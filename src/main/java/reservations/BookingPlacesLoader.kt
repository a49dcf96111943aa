package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending function to handle booking places fetching and post result to respective LiveData
 */
suspend fun BookingPlacesLoader(
    viewModel: TimetableBookingViewModel,
    schedule: Schedule
) {
    // Fetch the booking places off the main thread
    val result = withContext(Dispatchers.IO) {
        // The repository call runs on the IO dispatcher, so results are posted with postValue
        // rather than set on the main thread.
        ScheduleBookingPlacesFetcher(viewModel, schedule)
    }

    // A schedule with numbered places never posts map data; a failure posts nothing, so both
    // LiveData keep their previous values.
    when (result) {
        is Result.Success -> {
            // Booking places data returned by the repository
            val successData = result.data

            // Numbered places
            val numberedPlaces = successData.bookingPlaceNumbered

            // Check if schedule has numbering system
            if (numberedPlaces != null) {
                // Numbered places are flattened into one list before conversion to reservations.
                val flattenBookingPlaces =
                    viewModel.bookingPlacesRepository.flattenPlaces(numberedPlaces)

                // Only reached when numbered places exist; the map branch is skipped entirely.
                val activityPlaces =
                    viewModel.bookingPlacesRepository.toPlaceReservations(flattenBookingPlaces)

                // Set places data to LiveData
                viewModel.placesLiveData.postValue(activityPlaces)
            }
            // If numbering system is null, post value to map places data
            else {
                // Map places data
                val mapPlaces = successData.bookingPlaceMap

                // Check if map places have a valid value
                if (mapPlaces != null) {
                    // Post booking place map to the respective LiveData
                    viewModel.bookingPlaceMapLiveData.postValue(mapPlaces)
                }
            }
        }
        is Result.Failure -> {
            // Failures are ignored
        }
    }
}
