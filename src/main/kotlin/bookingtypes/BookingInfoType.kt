/*
 * Each constant pairs a drawable id with a string id.
 */
package bookingtypes

import com.proyecto.sportclub.custom.R

/**
 * A row of a booked class's detail card: its icon and its label.
 */
enum class BookingInfoType(val resourceImage: Int, val resourceString: Int) {
    DATE(R.drawable.ic_calendar, R.string.txt_date),
    HOUR(R.drawable.ic_clock, R.string.txt_hour),
    /**
     * Shares HOUR's clock icon; only the label differs.
     */
    DURATION(R.drawable.ic_clock, R.string.txt_dutation)
}
