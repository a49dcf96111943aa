package app.induction

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import dates.DateFormatter

/**
 * Holds the booking list shared by the detail and options requests; each request replaces the
 * whole list rather than appending to it.
 */
class InductionBookingDetailViewModel constructor(
    internal val context: Context,
    internal val settings: SettingsRepository,
    internal val inductionAssistantRepository: InductionAssistantRepository,
    internal val taskServiceRepository: TaskServiceRepository
) : ViewModel() {
    val bookingData = MutableLiveData<ArrayList<BookingData>>()
    val loadingEvents = SingleLiveEvent<Boolean>()

    /**
     * Builds a reserved booking from a scheduled task. Only the first room is shown, and the place
     * entry is skipped when there are no rooms.
     */
    internal fun GetSheduleTask.toBookingData(duration: Int): BookingData = BookingData(
        title = task.name,
        state = BookingState.RESERVED,
        idStaffAssignTask = idStaffAssignTask,
        staff = String.format("%s %s", staff.name, staff.lastName),
        hour = DateFormatter.formatDateTime(
            dateTime,
            "%s:%s",
            settings.getTimeZoneData().zoneIana
        ),
        date = dateTime,
        colorTask = task.color,
        bookingInfo = ArrayList<BookingInfo>().also { dataList ->
            if (rooms.isNotEmpty()) dataList.add(
                BookingInfo(
                    rooms[0].room,
                    BookingInfoType.BOOKING_INFO_PLACE
                )
            )
            // The duration entry is always added, so bookingInfo has one or two entries, with
            // place before duration when present.
            dataList.add(
                BookingInfo(
                    context.getString(R.string.txt_minutes_text_label, duration),
                    BookingInfoType.BOOKING_INFO_DURATION
                )
            )
        }
    )
}
