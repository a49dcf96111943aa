/*
 * Turns a scanned QR string into a QRMachineRequest with Gson and hands it to readQrMachine. The
 * loading event is published first. A parse failure or a null result is passed on as null.
 */
package workout.viewmodels

import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

class ReadQRCoroutine(private val viewModel: CreateNewWorkoutViewModel, private val qrCode: String) {
	suspend fun run() {
		viewModel.mutableEventState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(loading = true)
		// A code that cannot be parsed is passed on as a missing request.
		val machine =
			try {
				Gson().fromJson(qrCode, QRMachineRequest::class.java)
			} catch (ignore: Exception) {
				null
			}

		if (machine != null) {
			// Every parsed request is marked with the CREATED origin id before it is handed on.
			machine.workoutMobileOrigin = WorkoutMobileOrigin.CREATED.id
			viewModel.readQrMachine(machine)
		} else {
			viewModel.readQrMachine(null)
		}
	}
}
