/*
 * Fetches places by the schedule's id only and returns the repository's result unchanged to
 * GetBookingPlacesJob.
 */
package reservations

import com.zalnerix.common.entities.api.booking.Schedule

class GetBookingPlacesResultJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule
) {
    suspend operator fun invoke() = viewModel.bookingPlacesRepository
        .getBookingPlaces(theSchedule.id)
}
