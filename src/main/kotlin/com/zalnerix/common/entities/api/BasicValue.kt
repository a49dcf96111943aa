package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * A single value sent or received as {"value": ...}.
 */
data class BasicValue(
    @SerializedName("value")
    val value: String
)
