/*
 * Runs the machine login for a scanned QR request through machinesRepository and returns its
 * result.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.integration.QRMachineRequest

class LoginMachineCoroutine(private val viewModel: CreateNewWorkoutViewModel, private val request: QRMachineRequest) {
	suspend fun run() = viewModel.machinesRepository.loginMachine(request)
}
