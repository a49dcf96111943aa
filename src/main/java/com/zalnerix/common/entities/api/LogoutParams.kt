/*
 * Groups accessToken, idCentro and token as three required strings serialized under the same JSON
 * keys.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class LogoutParams(
    @SerializedName(value = "accessToken") val accessToken: String,
    @SerializedName(value = "idCentro") val idCentro: String,
    @SerializedName(value = "token") val token: String
)
