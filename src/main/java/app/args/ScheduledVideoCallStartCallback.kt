package app.args

import androidx.lifecycle.viewModelScope
import app.dialogs.CancelBookingDialog
import chat.viewmodel.CancelVideoCallReservedJob
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import kotlinx.coroutines.launch

internal class ScheduledVideoCallStartCallback(private val fragment: ScheduledVideoCallFragment) :
    CancelBookingDialog.CancelBookingListener {
    /**
     * Cancels the reserved call; a null service id or schedule id is sent as an empty string.
     */
    override fun invoke() {
        fragment.getViewModel().run {
            viewModelScope.launch {
                CancelVideoCallReservedJob(
                    idService = fragment.getBooking().booking.idService.orEmpty(),
                    idScheduleService = fragment.getBooking().booking.idScheduleService.orEmpty()
                )
            }
        }
    }
}
