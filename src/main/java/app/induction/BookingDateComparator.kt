/*
 * Orders booking entries ascending by date with compareValues, where a null date sorts first.
 */
package app.induction

import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData

class BookingDateComparator : Comparator<BookingData> {
    override fun compare(b1: BookingData, b2: BookingData): Int {
        return compareValues(b1.date, b2.date)
    }
}
