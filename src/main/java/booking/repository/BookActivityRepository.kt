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

    /**
     * Both overloads post to the same endpoint and return Success(Unit) once the request
     * completes; any exception becomes a Failure.
     */
    suspend fun bookActivity(
        locationId: Int,
        seat: Int?,
        libraryCode: String,
        addToCalendar: Boolean
    ): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_book_activity, locationId)
            // A seat of 0 is treated like no seat, so the request is sent without a seat number.
            val bookingParams = if (seat == null || seat == 0) BookingParams(
                libraryCode,
                null,
                forceBuyWithCredits = addToCalendar
            ) else {
                BookingParams(
                    libraryCode,
                    seat,
                    forceBuyWithCredits = addToCalendar
                )
            }
            bookActivityApi.createBooking(url, bookingParams).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }

    }

    /**
     * Overload for bookings with notes; it sends no seat.
     */
    suspend fun bookActivity(
        locationId: Int,
        notes: String,
        libraryCode: String,
        addToCalendar: Boolean
    ): Result<Unit> {
        return try {
            val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_book_activity, locationId)
            val bookingParams =
                BookingParams(libraryCode, forceBuyWithCredits = addToCalendar, reservationNotes = notes)
            bookActivityApi.createBooking(url, bookingParams).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
