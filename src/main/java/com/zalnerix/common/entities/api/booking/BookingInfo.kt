/*
 * Immutable holder of one schedule's booking settings: seat counts, access, streaming and payment
 * flags, and a credit amount.
 */
package com.zalnerix.common.entities.api.booking

/**
 * Only idWorkout and isWorkout have defaults; every other field must be given.
 */
data class BookingInfo(
    val bookedPlaces: Int,
    val idSchedule: Int,
    val isAccessOpen: Boolean,
    val isCustomAccessConfiguration: Boolean,
    val isCustomUrl: Boolean,
    val isNumberedSeat: Boolean,
    val isReservable: Boolean,
    val isStreaming: Boolean,
    val maxSeatOnline: Int,
    val mustStartByStaff: Boolean,
    val seatByRow: Int,
    val urlStreaming: String?,
    val isPayment: Boolean,
    val amountCredits: Int,
    val idWorkout: String? = null,
    val isWorkout: Boolean = false
)
