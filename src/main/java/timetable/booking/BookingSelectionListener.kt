/*
 * Single-method callback, usable as a lambda, that receives chosen BookingData.
 */
package timetable.booking

import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData

fun interface BookingSelectionListener {
    fun onBookingSelected(bookingData: BookingData)
}
