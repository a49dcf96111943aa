package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The center id travels as a string here.
 */
data class ChangePasswordParameters(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("idCentro")
    val idCenter: String,
    @SerializedName("passNew")
    val newPassword: String,
    @SerializedName("passOld")
    val oldPassword: String
)
