/*
 * Links a machine serial and QR GUID to center details; origin stays mutable, exercise id
 * optional.
 */
package com.zalnerix.common.entities.api.integration

data class QRMachineRequest(
    val serialNumber: String,
    var workoutMobileOrigin: Int,
    val qrGuid: String,
    val machineCenterInfo: MachineCenterInfo,
    var idExercise: Int? = null
)
