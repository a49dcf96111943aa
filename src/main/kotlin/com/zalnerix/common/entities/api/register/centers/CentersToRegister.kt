/*
 * Deserializes the list of centres open to sign-up. Each item carries the public token, the
 * consent URLs and the regional configuration that a registration needs.
 */
package com.zalnerix.common.entities.api.register.centers

import com.google.gson.annotations.SerializedName
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/** The centres of the club app that a new member can sign up in (endpoint_center_to_sign_up). */
class CentersToRegister : ArrayList<CentersToRegisterItem>()

/**
 * Property names map to JSON keys through SerializedName, so renaming a property does not change
 * the wire format.
 */
data class CentersToRegisterItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("publicToken") val publicToken: String,
    @SerializedName("publicLOPDUrl") val publicLOPDUrl: String,
    @SerializedName("isActiveBiometricsLOPD") val isActiveBiometricsLOPD: Boolean,
    @SerializedName("publicBiometricsLOPDUrl") val publicBiometricsLOPDUrl: String,
    @SerializedName("regionalConfiguration") val regionalConfiguration: RegionalConfigurationDataSettings,
)
