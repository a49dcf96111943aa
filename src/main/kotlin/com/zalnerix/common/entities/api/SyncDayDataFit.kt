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
    /** True when Fit recorded nothing that day. */
    fun isEmpty(): Boolean =
        steps == null && minutes == null && distance == null && lpm == null && timeSleep == null && calories == null
}
