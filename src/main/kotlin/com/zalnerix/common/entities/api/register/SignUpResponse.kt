package com.zalnerix.common.entities.api.register

import com.google.gson.annotations.SerializedName

/** The answer of a sign-up: the new member and the session it starts with. */
data class SignUpResponse(
    @SerializedName("idUser") val idUser: Int,
    @SerializedName("token") val token: String,
    @SerializedName("codeLanguage") val codeLanguage: String?,
)
