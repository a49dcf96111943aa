/*
 * Pairs one info text with its BookingInfoType, as an entry in a slot's info list.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

import com.zalnerix.common.entities.api.booking.BookingInfoType

data class BookingInfo(
    var info: String,
    var type: BookingInfoType
)
