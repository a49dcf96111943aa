/*
 * Holds the repositories and single-delivery events that the scheduled video call jobs share. Each
 * job receives this view model, calls its repositories on the IO dispatcher, and writes its
 * outcome to cancelResult or videoCallServiceData for the screen to observe.
 */
package chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.repository.TaskServiceRepository
import chat.repository.ScheduledVideoCallRepository
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import kotlinx.coroutines.launch

class ScheduledVideoCallViewModel(
    val settings: SettingsRepository,
    val taskServiceRepository: TaskServiceRepository,
    val scheduledVideoCallRepository: ScheduledVideoCallRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
): ViewModel() {
    val showError = SingleLiveEvent<Boolean>()
    /**
     * Set to true or false by CancelVideoCallReservedJob once its cancel request returns.
     */
    val cancelResult = SingleLiveEvent<Boolean>()
    /**
     * Holds the access data from VideoCallServiceDataJob, or null when that request fails.
     */
    val videoCallServiceData = SingleLiveEvent<ScheduledVideoCallDataAccessDto?>()

    /** Cancels the booked session [bookingId] of the schedule [idScheduleService]; cancelResult says how it went. */
    fun cancelBooking(bookingId: String, idScheduleService: String) {
        // The job runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the request finishes. The first argument is passed to the job as its access token.
        viewModelScope.launch { CancelVideoCallReservedJob(this@ScheduledVideoCallViewModel, bookingId, idScheduleService).run() }
    }
}
