package booking.repository

import android.content.Context
import util.UrlBuilder.getEnvironmentString
import apiresult.Result
import booking.api.CancelBookingService
import com.proyecto.sportclub.custom.R

class DeleteFavoriteActivitiesRepository(
    private val context: Context,
    private val deleteFavoriteActivitiesApi: CancelBookingService
) {
    /**
     * Removes the favorite identified by activityCenterId through the service's cancelBooking
     * call. Any exception during the request becomes Failure instead of reaching the caller.
     */
    suspend fun deleteFavoriteActivities(activityCenterId: Int): Result<Unit> {
        return try {
            val url = getEnvironmentString(context, R.string.url_base_booking) +
                    context.resources.getString(R.string.endpoint_delete_favorite_activities, activityCenterId)
            Result.Success(deleteFavoriteActivitiesApi.cancelBooking(url).await())
        } catch (exception: Exception) {
            Result.Failure(exception = exception)
        }
    }
}
