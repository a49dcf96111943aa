/*
 * Passes the QR machine login request to machinesRepository and returns its result directly.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.integration.QRMachineRequest

private suspend fun DetailExerciseEditableViewModel.loginMachineResult(
    qrMachineRequest: QRMachineRequest
) = machinesRepository.loginMachine(qrMachineRequest)
