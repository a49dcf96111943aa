package booking.repository

import android.content.Context
import util.UrlBuilder.getEnvironmentString
import apiresult.Result
import booking.api.BookingJsonService
import com.google.gson.JsonObject
import com.proyecto.sportclub.custom.R

class CancelActivityRepository(
    private val context: Context,
    private val deleteBookingApi: BookingJsonService
){
    /**
     * Sends connectionClientId as a JSON body to the URL for this bookingId. Errors from building
     * the request or from await come back as Failure, never as exceptions.
     */
    suspend fun deleteBooking(
        bookingId: Int,
        connectionClientId: String
    ): Result<Unit> {
        return try {
            val url = getEnvironmentString(context,R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_delete_booking, bookingId)
            val parameters = JsonObject()
                .apply { addProperty("connectionClientId",connectionClientId) }
            Result.Success(deleteBookingApi.sendBookingJson(url,parameters).await())
        } catch (exception: Exception) {
            Result.Failure(exception = exception)
        }
    }
}
