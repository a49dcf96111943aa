/*
 * Holds Id, Result and __type, plus the string under JSON key "d", exposed as data.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ResponseD(
    val Id: Int,
    val Result: Int,
    val __type: String,
    @SerializedName("d")
    val data: String
)
