/*
 * Keeps booking settings as one flat record: amounts in days, hours and minutes, boolean flags,
 * and integer codes for bookingType and origin.
 */
package com.zalnerix.common.entities.api.booking

/**
 * Every field is a non-null val, so each value must be supplied at construction.
 */
data class Extra(
    val amountDays: Int,
    val amountHours: Int,
    val amountMinutesOfBookingsUntil: Int,
    val amountMinutesToAccessUntil: Int,
    val amountMinutesToAccessWithBookingFrom: Int,
    val bookingType: Int,
    val canBook: Boolean,
    val canBookFromOtherPlatform: Boolean,
    val isActiveStreaming: Boolean,
    val isHideCapacityAndAvailability: Boolean,
    val isSetupByHours: Boolean,
    val mustShowStaffOnSchedule: Boolean,
    val origin: Int,
    val timeResetBookings: String
)
