package reservations

import com.zalnerix.common.entities.api.booking.Schedule

class CancelActivityResultJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule,
) {
    /**
     * The schedule id and the session token are passed together.
     */
    suspend operator fun invoke() = viewModel.deleteBookingRepository.deleteBooking(
        theSchedule.id, viewModel.sessionToken
    )
}
