/*
 * Forwards a possibly null QR machine request to readQrMachine unchanged.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.integration.QRMachineRequest

private suspend fun CreateNewWorkoutViewModel.loginMachine(qrMachineRequest: QRMachineRequest?) =
    readQrMachine(qrMachineRequest)
