/*
 * Callbacks for BookingHub's four hub events; only onBooked and onError receive payload data.
 */
package app.booking2

import com.zalnerix.common.entities.api.signalr.BookingException

interface BookingListener {
    fun onCanceled()
    fun onBooked(bookingData: String)
    fun onConnected()
    fun onError(exception: BookingException)
}
