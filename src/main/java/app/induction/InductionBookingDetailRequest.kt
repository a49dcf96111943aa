/*
 * Loads one scheduled appointment on the IO dispatcher and publishes it through toBookingData as a
 * one-item bookingData list using the caller's duration. Failure publishes null, and other results
 * change nothing.
 */
package app.induction

import apiresult.Result
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InductionBookingDetailViewModel.requestInductionBookingDetail(
    duration: Int,
    idBookingTask: Int,
    idAssignTask: Int
) {
    val response = withContext(Dispatchers.IO) {
        inductionAssistantRepository.getSheduleTask(idBookingTask, idAssignTask)
    }
    when (response) {
        is Result.Success -> {
            val data = response.data
            bookingData.value = arrayListOf(data.toBookingData(duration))
        }
        is Result.Failure -> {
            bookingData.value = null
        }
        else -> Unit
    }
}
