/*
 * Reads the JSON keys "Result" and "d" as two strings, result and d.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ResponseResultResetPassword(
    @SerializedName("Result")
    val result: String,
    @SerializedName("d")
    val d: String
)
