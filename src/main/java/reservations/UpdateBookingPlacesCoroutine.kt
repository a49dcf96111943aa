/*
 * Fetches the booking places for a schedule on the IO dispatcher, then either stores numbered
 * places on the schedule or publishes a place map. Finally, it posts the booking result through
 * LiveData.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateBookingPlacesCoroutine(
    timetableBookingViewModel: TimetableBookingViewModel,
    bookingResult: BookingResult,
    schedule: Schedule
) {
    val responseBookingPlaces =
        withContext(Dispatchers.IO) {
            timetableBookingViewModel.bookingPlacesRepository.getBookingPlaces(schedule.id)
        }
    when (responseBookingPlaces) {
        is Result.Success -> {
            val mapsAndPlacesBooking: MapsAndPlacesBooking = responseBookingPlaces.data
            val bookingPlaceNumbered = mapsAndPlacesBooking.bookingPlaceNumbered

            // Numbered places take precedence; the map is posted only when no numbered places came
            // back, and either may be absent.
            if (bookingPlaceNumbered != null) {
                // Mutates the passed-in schedule, so anyone holding it sees the places; flattening
                // and conversion run on the caller's dispatcher, not IO.
                schedule.places =
                    timetableBookingViewModel.bookingPlacesRepository.toPlaceReservations(
                        timetableBookingViewModel.bookingPlacesRepository.flattenPlaces(bookingPlaceNumbered)
                    )
            } else {
                val bookingPlaceMap = mapsAndPlacesBooking.bookingPlaceMap

                if (bookingPlaceMap != null) {
                    timetableBookingViewModel.bookingPlaceMapLiveData.postValue(bookingPlaceMap)
                }
            }
        }

        is Result.Failure -> {}
    }
    // Reached after every outcome, including a failed load, so observers always receive the
    // booking result, posted after any place map.
    timetableBookingViewModel.bookingResultLiveData.postValue(bookingResult)
}
