/*
 * Lists the states that BookingData.type can take for a slot.
 */
package com.zalnerix.common.entities.uimodel.timetablebooking

enum class BookingState {
    RESERVED, CANCELED, COMPLETED, AVAILABLE, WITHOUT_RESERVATION
}
