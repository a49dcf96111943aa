/*
 * Maps integer ids to the three place reservation states.
 */
package com.zalnerix.common.entities.api.booking

enum class PlaceReservationState(val id: Int) {
    FREE_PLACE(0),
    OCCUPIED_PLACE(1),
    YOUR_PLACE(2);

    companion object {
        /**
         * Does a linear search over the values, so getType(2) gives YOUR_PLACE, and an id with no
         * match, such as 5, gives null.
         */
        fun getType(id: Int): PlaceReservationState? =
            values().find { it.id == id }
    }
}
