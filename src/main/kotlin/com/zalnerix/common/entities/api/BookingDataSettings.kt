package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The center's booking settings.
 */
data class BookingDataSettings(
    @SerializedName("daysInAdvance")
    val daysInAdvance: Int
)
