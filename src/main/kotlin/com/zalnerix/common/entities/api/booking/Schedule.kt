package com.zalnerix.common.entities.api.booking

import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap

/**
 * One class of the timetable: the activity, its room, staff and times, and the member's booking
 * state. The booking state, its text and the booking info are var, so a row can take a refreshed
 * state in place; favorite, places and the room map are filled in by the app after loading.
 */
data class Schedule(
    val id: Int,
    val activity: Activity,
    var bookingInfo: BookingInfo,
    var bookingState: Int,
    var bookingStateText: String?,
    val orderBookingWaitText: String?,
    val capacityAssistant: Int,
    val timeStart: String,
    val timeEnd: String,
    val duration: Int,
    val room: Room,
    val staff: Staff?,
    val scaleDifficulty: ScaleDifficulty?,
    var favorite: Boolean = false,
    var places: ArrayList<PlaceReservationInfo>? = null,
    var bookingPlaceMap: BookingPlaceMap? = null,
)
