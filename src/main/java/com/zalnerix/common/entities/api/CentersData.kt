/*
 * Describes one center read from JSON, each property bound to the same-named key.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Address and public token may be null; both flags default to false.
 */
data class CentersData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("publicToken")
    val publicToken: String? = null,
    @SerializedName("isDefaultProfile")
    val isDefaultProfile: Boolean = false,
    @SerializedName("isRequiredMember2FA")
    val isRequiredMember2FA: Boolean = false
)
