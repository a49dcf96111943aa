package app.args

import app.dialogs.ResultScreenFragment
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

internal class ScheduledVideoCallStartCallback(private val fragment: ScheduledVideoCallFragment) :
    ResultScreenFragment.VoidCallback {
    /**
     * Cancels the reserved call; a null booking id or schedule id is sent as an empty string.
     */
    override fun invoke() {
        val booking = fragment.args.bookingAction
        fragment.viewModel.cancelBooking(
            bookingId = booking.idAction.orEmpty(),
            idScheduleService = booking.idEvent.orEmpty()
        )
    }
}
