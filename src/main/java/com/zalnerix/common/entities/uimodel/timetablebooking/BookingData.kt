/*
 * Holds one timetable slot for display: date, hour, state and info lines are required, and
 * everything else is optional.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

import com.zalnerix.common.entities.api.booking.PlaceReservationData

/**
 * Every property is a var, so the generated equals and hashCode change when a field is mutated.
 */
data class BookingData(
    var title: String? = null,
    var subtitle: String? = null,
    var id: Int? = null,
    var date: String,
    var hour: String,
    var remainingPlaces: Int? = null,
    var placesData: PlaceReservationData? = null,
    var favorite: Boolean = false,
    var colorStatus: String? = null,
    var idStaff: Int? = null,
    var staff: String? = null,
    var type: BookingState,
    var info: ArrayList<BookingInfo>,
)
