/*
 * Loads the seat map for a booking and turns it into a reservation state for each seat.
 * getBookingPlaces fetches the map as a Result, flattenPlaces merges its rows into one list, and
 * toPlaceReservations maps each seat's numeric state to a PlaceReservationState. Both converters
 * reuse member lists, so each call clears and refills the list that the previous call returned.
 */
package booking.repository

import android.content.Context
import util.UrlBuilder
import apiresult.Result
import booking.api.MapsAndPlacesService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import com.zalnerix.common.entities.api.booking.maps.BookingPlaces
import com.zalnerix.common.entities.api.booking.maps.BookingPlacesSubListItem
import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking

class BookingPlacesRepository(
    private val context: Context,
    private val bookingPlacesApi: MapsAndPlacesService
) {

    suspend fun getBookingPlaces(bookingId: Int): Result<MapsAndPlacesBooking> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_get_booking_places, bookingId)
            val apiResponse = bookingPlacesApi.getMapsAndPlaces(url = url).await()

            Result.Success(apiResponse)
        } catch (exception: Exception) {
            // This failure passes an explicit null as its first argument along with the exception.
            Result.Failure(null, exception = exception)
        }
    }

    /**
     * A shared buffer that flattenPlaces returns; anyone still holding an earlier result will see
     * it cleared and refilled on the next call.
     */
    private val flatItems = arrayListOf<BookingPlacesSubListItem>()
    fun flattenPlaces(places: BookingPlaces): ArrayList<BookingPlacesSubListItem> {
        flatItems.clear()
        // Rows are added in order, and the seats in each row in order; e.g. rows [[a, b], [c]]
        // give [a, b, c].
        places.forEach { row ->
            row.forEach { seat ->
                flatItems.add(seat)
            }
        }
        return flatItems
    }

    /**
     * A shared buffer, like flatItems, so each call to toPlaceReservations replaces the contents
     * it returned before.
     */
    private val reservationInfos = arrayListOf<PlaceReservationInfo>()
    /**
     * The output keeps the input order without the skipped items, so when an unknown state
     * appears, its indexes stop lining up with the input list.
     */
    fun toPlaceReservations(data: ArrayList<BookingPlacesSubListItem>): ArrayList<PlaceReservationInfo> {
        reservationInfos.clear()
        data.forEach { item ->
            // 0 = free, 1 = occupied, 2 = the user's own place; other states are skipped
            when (item.state) {
                0 -> {
                    reservationInfos.add(
                        PlaceReservationInfo(
                            PlaceReservationState.FREE_PLACE,
                            item.seat
                        )
                    )
                }
                1 -> {
                    reservationInfos.add(
                        PlaceReservationInfo(
                            PlaceReservationState.OCCUPIED_PLACE,
                            item.seat
                        )
                    )
                }
                2 -> {
                    reservationInfos.add(
                        PlaceReservationInfo(
                            PlaceReservationState.YOUR_PLACE,
                            item.seat
                        )
                    )
                }
            }
        }
        return reservationInfos
    }
}
