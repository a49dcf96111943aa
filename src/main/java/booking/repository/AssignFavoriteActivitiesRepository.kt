/*
 * Sends a request to mark one activity as a favourite. On success it returns the service's
 * response, and on failure it returns the caught exception, so callers check the Result instead of
 * catching errors.
 */
package booking.repository

import android.content.Context
import util.UrlBuilder
import apiresult.Result
import booking.api.AssignFavoriteActivitiesService
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData

class AssignFavoriteActivitiesRepository(
    private val context: Context,
    private val assignFavoriteActivitiesApi: AssignFavoriteActivitiesService
) {

    suspend fun assignFavoriteActivities(activityId: Int): Result<AssignFavoriteActivitiesData> = try {
        // The endpoint resource is a format string that gets activityId, and it is appended to the
        // booking base URL; an error here also ends up in Result.Failure.
        val url = UrlBuilder.getBaseUrl(context, R.string.url_base_booking) +
                context.resources.getString(R.string.endpoint_assign_favorite_activities, activityId)
        val apiResponse = assignFavoriteActivitiesApi.assignFavoriteActivities(url).await()
        Result.Success(apiResponse)
    } catch (exception: Exception) {
        Result.Failure(exception = exception)
    }
}
