/*
 * Fetches a task's availability for one date on the IO dispatcher, then turns each available time
 * of each staff entry into its own AVAILABLE slot. The slots are sorted by date and published
 * through the view model's bookingData. A failed request publishes null, and any other result
 * leaves bookingData as it was. The view model's settings supply the time zone for the hour text,
 * and its context supplies the duration label.
 */
package app.induction

import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.onboarding.TaskAvailability
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingInfo
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingState
import apiresult.Result
import com.proyecto.sportclub.custom.R
import dates.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InductionBookingDetailViewModel.requestBookingOptions(
    idAssignTask: Int,
    dateAssist: String,
) {
    // Only the repository call leaves the main thread. The when below resumes on the caller's
    // dispatcher, which matters because LiveData.value must be set on the main thread.
    val response = withContext(Dispatchers.IO) {
        inductionAssistantRepository.getTaskAvailability(idAssignTask, dateAssist)
    }
    when (response) {
        is Result.Success -> {
            val data = (response as Result.Success<ArrayList<TaskAvailability>>).data
            val bookingDataList = ArrayList<BookingData>()
            // A staff entry with two times and another with three give five slots, while an entry
            // with no times adds none. All slots from one entry share its staff name, its first
            // room and its duration.
            for (task in data) {
                for (time in task.availableTimes) {
                    bookingDataList.add(
                        BookingData(
                            title = "${task.staff.name} ${task.staff.lastName}",
                            idStaff = task.staff.id,
                            staff = String.format("%s %s", task.staff.name, task.staff.lastName),
                            type = BookingState.AVAILABLE,
                            date = time,
                            hour = DateFormatter.formatDateTime(
                                time,
                                "%s:%s",
                                settings.getTimeZoneData().zoneIana
                            ),
                            info = ArrayList<BookingInfo>().also { dataList ->
                                if (task.rooms.isNotEmpty()) dataList.add(
                                    BookingInfo(
                                        task.rooms[0].room,
                                        BookingInfoType.BOOKING_INFO_PLACE
                                    )
                                )
                                // The duration entry is always added, so info holds one item when
                                // rooms is empty and two otherwise.
                                dataList.add(
                                    BookingInfo(
                                        context.getString(
                                            R.string.txt_minutes_text_label,
                                            task.duration
                                        ),
                                        BookingInfoType.BOOKING_INFO_DURATION
                                    )
                                )
                            }
                        )
                    )
                }
            }
            // With zero or one slot, sorting could not change the order, so it is skipped.
            if (bookingDataList.size > 1) {
                bookingDataList.sortWith(BookingDateComparator())
            }
            bookingData.value = bookingDataList
        }
        is Result.Failure -> {
            // Observers see failure as null, not as an empty list. An empty success still
            // publishes an empty list.
            bookingData.value = null
        }
        else -> Unit
    }
}
