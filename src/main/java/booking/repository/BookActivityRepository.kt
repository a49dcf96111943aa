/*
 * Creates a booking for a schedule through the booking service in one of two ways: one can pick a
 * seat, the other attaches reservation notes. Both build the same URL from the schedule id and
 * send BookingParams. Neither returns the response body: callers get Unit on success or the caught
 * exception.
 */
package booking.repository

import android.content.Context
import util.UrlBuilder
import apiresult.Result
import booking.api.BookingService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.BookingParams

class BookActivityRepository(
    private val context: Context,
    private val bookActivityApi: BookingService,
) {

    suspend fun bookActivity(
        scheduleId: Int,
        seat: Int?,
        connectionClientId: String,
        forceBuyWithCredits: Boolean
    ): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_book_activity, scheduleId)
            // Null and 0 both mean no seat was chosen, so both send null; e.g. seat = 0 sends
            // null, and seat = 5 sends 5.
            val bookingParams = if (seat == null || seat == 0) BookingParams(
                connectionClientId,
                null,
                forceBuyWithCredits = forceBuyWithCredits
            ) else {
                BookingParams(
                    connectionClientId,
                    seat,
                    forceBuyWithCredits = forceBuyWithCredits
                )
            }
            // Awaiting only confirms that the call finished; its value is thrown away, so any
            // error it raises becomes Result.Failure.
            bookActivityApi.createBooking(url, bookingParams).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }

    }

    suspend fun bookActivity(
        scheduleId: Int,
        notes: String,
        connectionClientId: String,
        forceBuyWithCredits: Boolean
    ): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_book_activity, scheduleId)
            // This overload gives no seat argument, so BookingParams uses its default for that
            // field, while the notes go in reservationNotes.
            val bookingParams =
                BookingParams(connectionClientId, forceBuyWithCredits = forceBuyWithCredits, reservationNotes = notes)
            bookActivityApi.createBooking(url, bookingParams).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
