/*
 * Schedule access window, with every time held as a string plus a booking-release flag.
 */
package com.zalnerix.common.entities.api.booking

data class ScheduleAccess(
    val endTimeAccess: String,
    val isBookingRelease: Boolean,
    val startTimeAccessWithBooking: String,
    val startTimeAccessWithOutBooking: String,
    val startTimeBookingRelease: String
)
