/*
 * Mutable pairing of an info text with the BookingInfoType that labels it.
 */
package com.zalnerix.common.entities.api.booking

data class BookingInfo2(
    var info: String,
    var type: BookingInfoType
)
