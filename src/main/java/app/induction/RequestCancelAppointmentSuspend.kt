/*
 * Cancels a scheduled booking by its id for the booking's staff member on the IO dispatcher, and
 * reports the outcome through loadingEvents.
 */
package app.induction

import apiresult.Result
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionBookingDetailViewModel.requestCancelAppointmentSuspend(
    appointmentId: Int,
    bookingData: BookingData,
) {
    val result = withContext(Dispatchers.IO) {
        // A null idStaff skips the call and ends as a Failure, so loadingEvents is false.
        bookingData.idStaff?.let {
            inductionAssistantRepository.cancelSheduleTask(
                booking_id = appointmentId,
                idStaff = it
            )
        }
    } ?: Result.Failure(throwable = Throwable())
    loadingEvents.value = result is Result.Success
}
