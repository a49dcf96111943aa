/*
 * Four strings default to empty; packageAndroid reads the JSON key package and apiKey reads
 * appKey.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class LoyaltyInfoApp(
    val url: String = "",
    @SerializedName(value = "package") val packageAndroid: String = "",
    @SerializedName(value = "token") val token: String = "",
    @SerializedName(value = "appKey") val apiKey: String = ""
)
