/*
 * Loads the places for a schedule on the IO dispatcher and publishes one of two shapes: numbered
 * places, flattened and converted to place reservations, or else a place map. Numbered places win
 * when both are present. Nothing is published when both are null or the call fails.
 */
package reservations

import apiresult.Result
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get the places available for an activity.
 */
class GetBookingPlacesJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            GetBookingPlacesResultJob(viewModel, theSchedule)()
        }

        if (result is Result.Success) {
            val data: MapsAndPlacesBooking = result.data
            val bookingPlaceNumbered = data.bookingPlaceNumbered
            // Numbered data is flattened first and then converted, both by the same repository
            // that fetched it.
            if (bookingPlaceNumbered != null) {
                viewModel.placeReservationsLiveData.value = viewModel.bookingPlacesRepository
                    .toPlaceReservations(
                        viewModel.bookingPlacesRepository.flattenPlaces(bookingPlaceNumbered)
                    )
            } else {
                val bookingPlaceMap = data.bookingPlaceMap
                if (bookingPlaceMap != null) {
                    viewModel.bookingPlaceMapLiveData.value = bookingPlaceMap
                }
            }
        } else if (result is Result.Failure<*>) {
            // A failed lookup leaves the current places unchanged
        }
    }
}
