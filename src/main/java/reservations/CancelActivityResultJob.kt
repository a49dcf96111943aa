package reservations

import com.zalnerix.common.entities.api.booking.Schedule

class CancelActivityResultJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule,
) {
    /**
     * The schedule id and the hub connection's id are passed together, so the hub answers.
     */
    suspend operator fun invoke() = viewModel.deleteBookingRepository.deleteBooking(
        theSchedule.id, viewModel.signalRConnection?.hubConnection?.connectionId.orEmpty()
    )
}
