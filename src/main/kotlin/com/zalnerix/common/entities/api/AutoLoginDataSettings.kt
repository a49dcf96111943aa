package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * An external app the member opens from the center tab: its button text, image and address.
 */
data class AutoLoginDataSettings(
    @SerializedName("btnText")
    val btnText: String,
    @SerializedName("urlImage")
    val urlImage: String?,
    @SerializedName("endPoint")
    val endPoint: String
)
