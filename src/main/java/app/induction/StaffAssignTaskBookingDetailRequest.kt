/*
 * Loads a staff-assigned appointment through taskServiceRepository on the IO dispatcher and
 * publishes it as a one-item bookingData list. Failure publishes null, and any other result leaves
 * the value alone.
 */
package app.induction

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InductionBookingDetailViewModel.requestInductionBookingDetailByIdStaffAssignTask(
    duration: Int,
    idStaffAssignTask: Int
) {
    val response = withContext(Dispatchers.IO) {
        taskServiceRepository.getTaskService(idStaffAssignTask)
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
