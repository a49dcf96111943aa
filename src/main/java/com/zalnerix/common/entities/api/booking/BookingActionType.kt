/*
 * Lists the two actions a BookingAction can carry in its bookingActionType property.
 */
package com.zalnerix.common.entities.api.booking

enum class BookingActionType {
    CANCEL_APPOINTMENT,
    BOOK_APPOINTMENT
}
