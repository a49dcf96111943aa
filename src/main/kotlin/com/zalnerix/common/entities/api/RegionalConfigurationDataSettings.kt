package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The center's units and date format; kilograms is the factor that turns kilograms into the
 * center's weight unit when it is not metric.
 */
data class RegionalConfigurationDataSettings(
    @SerializedName("date")
    val date: String,
    @SerializedName("firstWeekDay")
    val firstWeekDay: Int,
    @SerializedName("kilograms")
    val kilograms: Double,
    @SerializedName("kilogramsText")
    val kilogramsText: String,
    @SerializedName("centimetersText")
    val centimetersText: String,
    @SerializedName("metersText")
    val metersText: String,
    @SerializedName("metersTextAlternative")
    val metersTextAlternative: String
)
