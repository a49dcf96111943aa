/*
 * Parses scanned QR text into a machine request, tags it with this exercise and mobile origin, and
 * passes it on for sending.
 */
package workout.viewmodels

import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest

private suspend fun DetailExerciseEditableViewModel.readQr(qrContent: String) {
    eventState.value = DetailExerciseEditableViewModel.StateWorkoutIntegrationEvent(loading = true)
    val request = try {
        Gson().fromJson(qrContent, QRMachineRequest::class.java)
    } catch (e: Exception) {
        null
    }
    if (request == null) {
        sendQrMachineRequest(qrMachineRequest = null)
    } else {
        request.workoutMobileOrigin = workoutMobileOrigin.id
        request.idExercise = exerciseItem.idExercise
        sendQrMachineRequest(qrMachineRequest = request)
    }
}
