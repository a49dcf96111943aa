/*
 * Wraps one boolean, which Gson serializes under the key isAceptedBiometricLOPD.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ParamsBiometryLOPD(
    @SerializedName("isAceptedBiometricLOPD")
    val isAceptedBiometricLOPD: Boolean
)
