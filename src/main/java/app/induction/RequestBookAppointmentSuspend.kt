/*
 * Schedules the member's task with the booking's staff member on the IO dispatcher, then sets
 * loadingEvents to whether the call succeeded.
 */
package app.induction

import apiresult.Result
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionBookingDetailViewModel.requestBookAppointmentSuspend(
    bookingAction: BookingAction,
    bookingData: BookingData,
) {
    val result =
        withContext(Dispatchers.IO) {
            // With no idStaff, the let block yields null and no request is made, so the elvis
            // below turns it into a Failure and loadingEvents gets false.
            bookingData.idStaff?.let {
                // Missing ids are sent as 0; for example, a null idTask goes out as idTask = 0.
                inductionAssistantRepository.sheduleTaskMember(
                    idMemberGroupTask = bookingAction.idMemberGroupTask ?: 0,
                    idTask = bookingAction.idTask ?: 0,
                    idStaff = it,
                    date = bookingData.date
                )
            }
        } ?: Result.Failure(throwable = Throwable())
    loadingEvents.value = result is Result.Success
}
