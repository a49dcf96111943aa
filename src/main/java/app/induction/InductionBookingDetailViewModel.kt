/*
 * Holds booking state for the induction detail screen. Each public method starts a coroutine in
 * viewModelScope that calls a suspend extension defined next to this class. The loaders replace
 * bookingData with a new list, or with null on failure, so whichever load finishes last decides
 * what observers see. The context and repositories are internal so those extensions can reach
 * them. toBookingData is shared by the two single-appointment loaders.
 */
package app.induction

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.induction.repository.InductionAssistantRepository
import app.repository.SettingsRepository
import app.repository.TaskServiceRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingInfo
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingState
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import dates.DateFormatter
import kotlinx.coroutines.launch

class InductionBookingDetailViewModel constructor(
    internal val context: Context,
    internal val settings: SettingsRepository,
    internal val inductionAssistantRepository: InductionAssistantRepository,
    internal val taskServiceRepository: TaskServiceRepository
) : ViewModel() {
    /**
     * Null means the last load failed. A one-item list of a RESERVED entry comes from a detail
     * loader, and a date-sorted list of AVAILABLE entries comes from getBookingOptions.
     */
    val bookingData = MutableLiveData<ArrayList<BookingData>>()
    val loadingEvents = SingleLiveEvent<Boolean>()

    /** A task's free slots with staff from [fromDate] (BOOK_APPOINTMENT). */
    fun getBookingOptions(idTask: Int, fromDate: String) {
        viewModelScope.launch { requestBookingOptions(idAssignTask = idTask, dateAssist = fromDate) }
    }

    /** The member's appointment for a task of the assistant (CANCEL_APPOINTMENT). */
    fun getInductionBookingDetail(duration: Int, idMemberGroupTask: Int, idTask: Int) {
        viewModelScope.launch {
            // The names cross over here: idTask becomes idBookingTask and idMemberGroupTask
            // becomes idAssignTask.
            requestInductionBookingDetail(duration = duration, idBookingTask = idTask, idAssignTask = idMemberGroupTask)
        }
    }

    /** An appointment that staff assigned, by its idStaffAssignTask. */
    fun getStaffAssignTaskBookingDetail(duration: Int, idStaffAssignTask: Int) {
        viewModelScope.launch { requestInductionBookingDetailByIdStaffAssignTask(duration, idStaffAssignTask) }
    }

    fun requestBookAppointment(bookingAction: BookingAction, bookingData: BookingData) {
        viewModelScope.launch { requestBookAppointmentSuspend(bookingAction, bookingData) }
    }

    fun requestCancelAppointment(appointmentId: Int, bookingData: BookingData) {
        viewModelScope.launch { requestCancelAppointmentSuspend(appointmentId, bookingData) }
    }

    fun requestCancelAppointmentByIdStaffAssignTask(idTask: Int, idStaffAssignTask: Int) {
        viewModelScope.launch {
            requestCancelAppointmentByIdStaffAssignTaskSuspend(idStaffAssignedTask = idStaffAssignTask, idTask = idTask)
        }
    }

    /**
     * Maps a scheduled task to a reserved slot. idStaff receives idStaffAssignTask, not the
     * staff's id. The hour is formatted in the settings time zone, and the duration label uses the
     * caller's duration rather than any value from the response.
     */
    internal fun GetSheduleTask.toBookingData(duration: Int): BookingData = BookingData(
        title = task.name,
        type = BookingState.RESERVED,
        idStaff = idStaffAssignTask,
        staff = String.format("%s %s", staff.name, staff.lastName),
        hour = DateFormatter.formatDateTime(
            dateTime,
            "%s:%s",
            settings.getTimeZoneData().zoneIana
        ),
        date = dateTime,
        colorStatus = task.color,
        info = ArrayList<BookingInfo>().also { dataList ->
            if (rooms.isNotEmpty()) dataList.add(
                BookingInfo(
                    rooms[0].room,
                    BookingInfoType.BOOKING_INFO_PLACE
                )
            )
            // Only the first room becomes a place entry, and the duration entry is always appended
            // after it.
            dataList.add(
                BookingInfo(
                    context.getString(R.string.txt_minutes_text_label, duration),
                    BookingInfoType.BOOKING_INFO_DURATION
                )
            )
        }
    )
}
