package app.workout.viewmodel

import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

internal suspend fun WorkoutViewModel.onReadQrCoroutine(qrMachineRequest: String) {
    // Loading is shown before parsing, so even a bad QR code gets feedback; the sync button stays as it was.
    uiState.value = StateWorkoutIntegrationEvent(
        loading = true,
        isSyncEnabled = uiState.value.isSyncEnabled
    )
    val gson = Gson()
    // Any parse failure becomes null rather than leaving the coroutine.
    val qrRequest = try {
        gson.fromJson(qrMachineRequest, QRMachineRequest::class.java)
    } catch (e: Exception) {
        null
    }

    // An unreadable QR code still goes through the login, without a request
    if (qrRequest == null) {
        loginMachine(null)
    } else {
        // A readable request always gets the ASSIGNED origin, whatever the QR held.
        qrRequest.workoutMobileOrigin = WorkoutMobileOrigin.ASSIGNED.id
        loginMachine(qrRequest)
    }
}
