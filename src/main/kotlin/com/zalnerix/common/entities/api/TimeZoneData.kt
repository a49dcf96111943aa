/*
 * Holds the center's zone id; timeZoneByIana rebuilds the TimeZone on every read.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * The center's time zone by its IANA id, e.g. "Europe/Madrid".
 */
data class TimeZoneData(
    @SerializedName("zoneIana")
    val zoneIana: String
) {
    /**
     * An unknown id gives GMT, not an error.
     */
    val timeZoneByIana: TimeZone get() = TimeZone.getTimeZone(zoneIana)
}
