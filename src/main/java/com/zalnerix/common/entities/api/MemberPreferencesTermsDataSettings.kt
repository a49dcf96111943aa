/*
 * Records whether the member accepted the general and biometric LOPD terms and answered the
 * biometrics question; keys absent from the JSON parse as false.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesTermsDataSettings(
    @SerializedName("isAcceptedLOPD")
    val isAcceptedLOPD: Boolean,
    @SerializedName("isAceptedBiometricLOPD")
    val isAceptedBiometricLOPD: Boolean,
    @SerializedName("isAnsweredBiometrics")
    val isAnsweredBiometrics: Boolean,
)
