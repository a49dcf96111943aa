package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps the JSON keys fixed even if the properties are renamed.
 */
data class User(
    @SerializedName("nickname") val nickname: String,
    @SerializedName("password") val password: String
)
