/*
 * Pairs a place number with its reservation state; both fields can be reassigned.
 */
package com.zalnerix.common.entities.api.booking

data class PlaceReservationInfo(
    var state: PlaceReservationState,
    var numberPlace: Int
)
