/*
 * Passes only the schedule's id to the waiting-list repository and returns its result unchanged.
 */
package reservations

import com.zalnerix.common.entities.api.booking.Schedule

class CancelToWaitingListResultJob(
    private val viewModel: MyReservationsViewModel,
    private val theSchedule: Schedule
) {
    suspend operator fun invoke() = viewModel.waitingListRepository.cancelToWaitingList(theSchedule.id)
}
