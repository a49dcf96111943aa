/*
 * Cancels a staff-assigned task through the task service repository on the IO dispatcher, and
 * loadingEvents turns true only on Result.Success.
 */
package app.induction

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InductionBookingDetailViewModel.requestCancelAppointmentByIdStaffAssignTaskSuspend(
    idStaffAssignedTask: Int,
    idTask: Int
) {
    val result = withContext(Dispatchers.IO) {
        taskServiceRepository.cancelTaskService(idStaffAssignedTask, idTask)
    }
    loadingEvents.value = result is Result.Success
}
