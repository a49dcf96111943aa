/*
 * Pairs a center with a member's id, access token and language code, read from JSON keys named
 * unlike the properties.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Only address and public token are optional.
 */
data class CentersDataAutoLogin(
    @SerializedName("idCentro")
    val idCenter: Int,
    @SerializedName("nombre")
    val nameCenter: String,
    @SerializedName("address")
    val addressCenter: String? = null,
    @SerializedName("publicToken")
    val publicToken: String? = null,
    @SerializedName("idSocio")
    val userId: Int,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("idioma")
    val codeLanguage: String
)
