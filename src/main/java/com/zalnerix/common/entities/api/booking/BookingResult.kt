/*
 * Holds the outcome of a booking attempt as a success flag, with an optional message code,
 * exception and schedule.
 */
package com.zalnerix.common.entities.api.booking

import com.zalnerix.common.entities.api.signalr.BookingException

/**
 * Only result is required, because the other three fields default to null.
 */
data class BookingResult(
    var result: Boolean,
    var message: Int? = null,
    var bookingException: BookingException? = null,
    var schedule: Schedule? = null
)
