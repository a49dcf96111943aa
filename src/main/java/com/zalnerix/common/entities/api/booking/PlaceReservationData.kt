/*
 * Holds a list of reservation places together with a column count, both replaceable vars.
 */
package com.zalnerix.common.entities.api.booking

data class PlaceReservationData(
    var numColumns: Int,
    var places: ArrayList<PlaceReservationInfo>
)
