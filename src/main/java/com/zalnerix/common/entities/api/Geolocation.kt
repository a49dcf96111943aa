/*
 * Holds latitude and longitude as strings, not numbers, so callers must parse them.
 */
package com.zalnerix.common.entities.api

data class Geolocation (
    val latitude : String,
    val longitude : String
)
