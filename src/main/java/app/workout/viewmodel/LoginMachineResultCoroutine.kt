/*
 * Returns the machines repository's login result for a parsed QR machine request.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.api.integration.QRMachineRequest

internal suspend fun WorkoutViewModel.loginMachineResultCoroutine(qrRequest: QRMachineRequest) =
    machinesRepository.loginMachine(qrRequest)
