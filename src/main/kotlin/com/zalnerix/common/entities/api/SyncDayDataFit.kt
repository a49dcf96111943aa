package com.zalnerix.common.entities.api

/** One day of Google Fit data of a device, as the club's device-day-data endpoint takes it. */
data class SyncDayDataFit(
    var day: String = "",
    var deviceId: String = "",
    var steps: Int? = null,
    var minutes: Int? = null,
    var distance: Double? = null,
    var lpm: Int? = null,
    var timeSleep: Int? = null,
    var calories: Double? = null
) {
    /** True when Fit recorded nothing that day (a read that found no points gives zeros). */
    fun isEmpty(): Boolean =
        listOf(steps, minutes, distance, lpm, timeSleep, calories).all { it == null || it.toDouble() == 0.0 }
}
