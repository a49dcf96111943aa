/*
 * Holds a login response of user id, two tokens, a language code and a list of centers, each read
 * from the same-named JSON key.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName(value = "idUser") val idUser: Int,
    @SerializedName(value = "token") val token: String,
    @SerializedName(value = "publicToken") val publicToken: String,
    @SerializedName(value = "codeLanguage") val codeLanguage: String,
    @SerializedName(value = "centers") val centers: List<CentersData>
)
