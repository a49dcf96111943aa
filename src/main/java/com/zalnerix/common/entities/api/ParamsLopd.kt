/*
 * Holds two required boolean flags, which Gson writes under isAcceptedLOPD and
 * isAceptedBiometricLOPD.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ParamsLopd(
    @SerializedName("isAcceptedLOPD")
    val isAcceptedLOPD: Boolean,

    @SerializedName("isAceptedBiometricLOPD")
    val isAceptedBiometricLOPD: Boolean
)
